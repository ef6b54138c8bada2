/*
 * Adapter item for one document scan. It carries the scan type, a stream of upload states, and two
 * observers that receive the scan type on retake or cancel. Rows are matched by the scan type's
 * fileName, so two items with the same fileName count as one row. same() uses data-class equality
 * over all four properties.
 */
package com.qualarel.kingspay.view.addinstitution.verification

import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.UploadDocumentState
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.qualarel.kingspay.view.Identifiable
import io.reactivex.Observable
import io.reactivex.Observer

data class UploadDocumentScanAdapterItem(
        private val documentScanType: DocumentScanType,
        private val documentScanUploadStateObservable: Observable<UploadDocumentState>,
        private val retakeDocumentScanObserver: Observer<DocumentScanType>,
        private val cancelDocumentUploadObserver: Observer<DocumentScanType>
) : Identifiable<String> {

    override fun getItem(): String
            = documentScanType.fileName

    override fun matches(item: BaseAdapterItem) =
            item is UploadDocumentScanAdapterItem && documentScanType.fileName == item.documentScanType.fileName

    override fun same(item: BaseAdapterItem) =
            this == item


    fun getDocumentScanType() = documentScanType
    /**
     * UploadDocumentViewHolder subscribes to this stream in createDisposable to redraw the row.
     */
    fun getUploadState() = documentScanUploadStateObservable

    /**
     * The scan type is sent, rather than the item, so the receiver learns which scan the tap
     * concerns.
     */
    fun notifyRetake() {
        retakeDocumentScanObserver.onNext(documentScanType)
    }

    fun notifyCancel() {
        cancelDocumentUploadObserver.onNext(documentScanType)
    }
}
