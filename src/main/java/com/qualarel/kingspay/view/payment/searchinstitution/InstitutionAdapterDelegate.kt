/*
 * Shows institution search results as list rows. The manager accepts only InstitutionItem entries
 * and inflates the row layout for them. Each view holder fills the row's avatar, name and
 * code-and-country label in onBind. In createDisposable it turns debounced taps on the card into
 * the item's selection. The click subscription is built from the item passed to createDisposable,
 * so a tap selects that item.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.disposables.Disposable

class InstitutionAdapterDelegate(val picasso: Picasso) : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater): InstitutionViewHolder {
        val root = layoutInflater.inflate(R.layout.item_search_institution, parent, false)
        return InstitutionViewHolder(root)
    }

    /**
     * Only InstitutionItem entries are routed to this manager; any other adapter item type is left
     * to other managers.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is InstitutionItem

    inner class InstitutionViewHolder(private val view: View) : BaseItemViewHolder<InstitutionItem>(view) {
        /**
         * switchMap drops a selection still running when a newer debounced click arrives, and the
         * emitted Unit is ignored because the selection's effect happens inside the item.
         */
        override fun createDisposable(item: InstitutionItem): Disposable = view
                .findViewById<MaterialCardView>(IdResources.search_institution_item_card_view)
                .debouncedClicks()
                .switchMap {
                    item.selectInstitution().toObservable()
                }
                .subscribe()

        override fun onBind(item: InstitutionItem) {
            with(view) {
                // The placeholder shows while loading and also when the load fails, and the image
                // is resized to a square of the avatar dimension before being centre-cropped.
                picasso
                        .load(item.institution.avatarUrl)
                        .placeholder(R.drawable.ic_place_holder)
                        .error(R.drawable.ic_place_holder)
                        .resizeDimen(R.dimen.search_list_avatar_size, R.dimen.search_list_avatar_size)
                        .centerCrop()
                        .into(findViewById<ImageView>(IdResources.search_institution_item_item_avatar))

                findViewById<TextView>(IdResources.search_institution_item_institution_name).text = item.institution.name
                // The label combines the institution code and country through Formatters, using
                // the row view's resources.
                findViewById<TextView>(IdResources.search_institution_item_code_and_country).text = Formatters.institutionLabel(resources, item.institution.code, item.institution.country)
            }
        }
    }
}
