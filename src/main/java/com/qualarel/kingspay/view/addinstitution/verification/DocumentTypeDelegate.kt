/*
 * Renders a selectable document-type card in a list and passes taps on the card to the item bound
 * to it. The delegate claims only SelectDocumentTypeAdapterItem instances and inflates one card
 * layout for each. Each view holder builds a single click stream. createDisposable subscribes to
 * that stream with a specific item, so taps call that item's itemClicked.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.Disposable

class DocumentTypeDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolderManager.BaseViewHolder<*> =
            DocumentTypeViewHolder(inflater.inflate(R.layout.item_add_institution_document, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem) =
            baseAdapterItem is SelectDocumentTypeAdapterItem

    inner class DocumentTypeViewHolder(private val view: View) : BaseItemViewHolder<SelectDocumentTypeAdapterItem>(view) {

        /**
         * This stream is built once per holder and reused for every item the view is bound to.
         * share() multicasts one underlying click source to all current subscribers.
         */
        private val documentTypeSelectedObservable = view.findViewById<MaterialCardView>(IdResources.item_add_institution_document_root)
                .debouncedClicks()
                .share()

        /**
         * The lambda captures this item, so taps reach it only until the returned Disposable is
         * disposed.
         */
        override fun createDisposable(item: SelectDocumentTypeAdapterItem): Disposable =
                documentTypeSelectedObservable.subscribe { item.itemClicked() }

        override fun onBind(item: SelectDocumentTypeAdapterItem) {
            // Both the image and the label come from the item's DocumentType resources.
            view.findViewById<ImageView>(IdResources.item_add_institution_document_image)
                    .setImageResource(item.getDocumentType().imageRes)

            view.findViewById<MaterialTextView>(IdResources.item_add_institution_document_name)
                    .setText(item.getDocumentType().textRes)
        }
    }
}
