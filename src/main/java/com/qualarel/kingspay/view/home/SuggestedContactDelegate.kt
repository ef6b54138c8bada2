/*
 * Shows one suggested contact as a row with a name, a formatted username and a
 * circular-transformed avatar, and reports taps on the whole row to its
 * SuggestedContactAdapterItem. onBind() fills the views from the item each time a row is bound.
 * createDisposable() ties the row's click stream to the item's fireContactClick(). The delegate's
 * Picasso instance is shared by every holder, which is why the holder is an inner class.
 */
package com.qualarel.kingspay.view.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.image.CircleTransformation
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SuggestedContactDelegate(private val picasso: Picasso) : com.jacekmarchwicki.universaladapter.ViewHolderManager {

    inner class SuggestedContactHolder(view: View) : BaseItemViewHolder<SuggestedContactAdapterItem>(view) {
        override fun onBind(item: SuggestedContactAdapterItem) {
            itemView.findViewById<TextView>(IdResources.home_activity_item_suggested_contact_name)
                    .text = item.name

            itemView.findViewById<TextView>(IdResources.home_activity_item_suggested_contact_username)
                    .text = itemView.resources.getString(R.string.contacts_list_username, item.getUserName())

            itemView.findViewById<ImageView>(IdResources.home_activity_item_suggested_contact_avatar).let {
                // The avatar takes no clicks itself, so the row-level click stream set up in
                // createDisposable() is what reacts to a tap.
                it.isClickable = false
                // A missing or empty avatar URL shows the placeholder drawable
                picasso.load(if (item.avatarUrl.isNullOrEmpty()) null else item.avatarUrl).apply {
                    // The same drawable is shown while loading and, through error(), when the load
                    // fails, so a broken URL looks the same as a missing one.
                    placeholder(R.drawable.ic_place_holder)
                    error(R.drawable.ic_place_holder)
                    // Picasso needs a target size before centerCrop() can apply, so resizeDimen()
                    // must stay in the chain. Both sides use contact_avatar_size, which gives a
                    // square image before CircleTransformation runs.
                    resizeDimen(R.dimen.contact_avatar_size, R.dimen.contact_avatar_size)
                    centerCrop()
                    transform(CircleTransformation())
                }.into(itemView.findViewById<ImageView>(IdResources.home_activity_item_suggested_contact_avatar))
            }
        }

        override fun createDisposable(item: SuggestedContactAdapterItem): Disposable {
            return CompositeDisposable(
                    itemView.debouncedClicks().subscribe(SuggestedContactClick(item))
            )
        }
    }

    /**
     * Ignores the Unit value and forwards every row click to fireContactClick() on the item it was
     * built with.
     */
    class SuggestedContactClick(private val item: SuggestedContactAdapterItem) : Consumer<Unit> {
        override fun accept(t: Unit) {
            item.fireContactClick()
        }
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): SuggestedContactHolder {
        val view = inflater.inflate(R.layout.item_home_suggested_contact, parent, false)

        return SuggestedContactHolder(view)
    }

    override fun matches(baseAdapterItem: com.jacekmarchwicki.universaladapter.BaseAdapterItem): Boolean =
            baseAdapterItem is SuggestedContactAdapterItem
}
