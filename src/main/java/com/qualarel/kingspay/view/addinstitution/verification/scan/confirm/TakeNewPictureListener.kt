/*
 * Consumer for clicks on the take-new-picture button. Each click calls onScanConfirmed on the
 * shared ScanDocumentView.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm

import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentView
import io.reactivex.functions.Consumer

internal class TakeNewPictureListener(private val scanDocumentView: ScanDocumentView) :
        Consumer<Unit> {
    override fun accept(it: Unit) {
        scanDocumentView.onScanConfirmed()
    }
}
