/*
 * Builds and binds the list row for one contact. `matches` claims only
 * `ContactListItem.ContactItem` items and `createViewHolder` inflates the contact layout. The
 * holder's `onBind` fills in the name, the formatted username and a round avatar loaded through
 * the `Picasso` instance passed to the delegate. `createDisposable` ties debounced taps on the row
 * to the item's `clickEvents`, so each tap sends that contact's `userId` to the item's observer.
 */
package com.qualarel.kingspay.view.payment.contacts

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
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

/**
 * Delegate that creates view holders for ContactListItem.ContactItem
 */
class ContactItemDelegate(
        private val picasso: Picasso
) : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ContactViewHolder {
        // `attachToRoot` is false, so `parent` only supplies layout params and the row is left for
        // the list to attach.
        val view = inflater.inflate(R.layout.contact_item, parent, false)
        return ContactViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ContactListItem.ContactItem
    }

    inner class ContactViewHolder(private val view: View) : BaseItemViewHolder<ContactListItem.ContactItem>(view) {

        /**
         * Maps every tap to the bound item's `clickEvents`, so the `userId` reported is the one of
         * the item this subscription was created for.
         */
        private inner class ContactClickFunction(val item: ContactListItem.ContactItem) : Function<Unit, ObservableSource<out Unit>> {
            override fun apply(it: Unit): ObservableSource<out Unit> {
                return item.clickEvents()
            }
        }

        override fun onBind(item: ContactListItem.ContactItem) {
            view.findViewById<TextView>(IdResources.contact_item_name).text = item.name
            view.findViewById<TextView>(IdResources.contact_item_username).apply {
                // `item.username` is never null here, because `ContactItem` turns a null username
                // into an empty string.
                text = resources.getString(R.string.contacts_list_username, item.username)
            }
            // The same placeholder shows while loading and after a failed load. The image is
            // resized to a square of the avatar dimension and center-cropped, and only then is the
            // circle cut.
            picasso.load(item.avatarUrl)
                    .placeholder(R.drawable.ic_place_holder)
                    .error(R.drawable.ic_place_holder)
                    .resizeDimen(R.dimen.contact_avatar_size, R.dimen.contact_avatar_size)
                    .centerCrop()
                    .transform(CircleTransformation())
                    .into(view.findViewById<ImageView>(IdResources.contact_item_avatar))
        }

        /**
         * `flatMap` subscribes to `clickEvents` once per tap, and since that observable runs its
         * callable on each subscription, every tap sends one `userId`. Disposing the returned
         * `CompositeDisposable` stops listening to taps.
         */
        override fun createDisposable(item: ContactListItem.ContactItem): Disposable =
                CompositeDisposable(view.debouncedClicks().flatMap(ContactClickFunction(item)).subscribe())

    }
}
