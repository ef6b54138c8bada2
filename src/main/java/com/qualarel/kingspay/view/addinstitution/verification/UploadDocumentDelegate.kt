/*
 * Renders one document-scan upload row with a title, a status description, and either a cancel or
 * a retake button. The delegate accepts only UploadDocumentScanAdapterItem. Each view holder keeps
 * shared click streams for both buttons. For each item, createDisposable bundles three
 * subscriptions: two forward button clicks to the item, and one redraws the row on every upload
 * state the item emits.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.model.UploadDocumentState
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseItemViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.kingschat.kingspay.R
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UploadDocumentDelegate : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolderManager.BaseViewHolder<*> =
            UploadDocumentViewHolder(inflater.inflate(R.layout.item_upload_document, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem) =
            baseAdapterItem is UploadDocumentScanAdapterItem

    inner class UploadDocumentViewHolder(private val view: View) : BaseItemViewHolder<UploadDocumentScanAdapterItem>(view) {

        /**
         * Both button streams are created once per holder. share() lets later subscriptions reuse
         * a single click source.
         */
        private val retakeClicks = view.findViewById<MaterialButton>(IdResources.item_upload_document_retake)
                .debouncedClicks().share()

        private val cancelClicks = view.findViewById<MaterialButton>(IdResources.item_upload_document_cancel)
                .debouncedClicks().share()

        /**
         * All three subscriptions sit in one CompositeDisposable, so disposing the returned value
         * detaches this holder from the item's clicks and state stream together. Without that, a
         * recycled view could keep redrawing for a previous item's states.
         */
        override fun createDisposable(item: UploadDocumentScanAdapterItem): Disposable =
                CompositeDisposable(
                        retakeClicks.subscribe { item.notifyRetake() },
                        cancelClicks.subscribe { item.notifyCancel() },
                        item.getUploadState().subscribe(object : Consumer<UploadDocumentState> {
                            override fun accept(state: UploadDocumentState) {
                                // Cancel is offered only while the upload is running, retake otherwise
                                val isLoading = state == UploadDocumentState.LOADING
                                // For example, a LOADING state shows cancel and hides retake, and
                                // any other state does the reverse.
                                view.findViewById<MaterialButton>(IdResources.item_upload_document_cancel).setIsVisible(isLoading)
                                view.findViewById<MaterialButton>(IdResources.item_upload_document_retake).setIsVisible(!isLoading)

                                val descriptionView = view.findViewById<MaterialTextView>(IdResources.item_upload_document_description)
                                descriptionView.setText(state.messageRes)
                                // setTextColor takes a color value rather than a resource id, so
                                // the state's color resource is resolved against the view's
                                // context first.
                                descriptionView.setTextColor(androidx.core.content.ContextCompat.getColor(view.context, state.textColorRes))
                                // The state's icon goes on the start side, and the zeros leave the
                                // top, end and bottom sides empty.
                                descriptionView.setCompoundDrawablesRelativeWithIntrinsicBounds(state.statusIconRes, 0, 0, 0)
                            }
                        })
                )

        /**
         * Only the title is set here. The buttons and description change only in the state
         * subscription above, when a state is emitted.
         */
        override fun onBind(item: UploadDocumentScanAdapterItem) {
            view.findViewById<MaterialTextView>(IdResources.item_upload_document_title)
                    .setText(item.getDocumentScanType().titleRes)
        }
    }
}
