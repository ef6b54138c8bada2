/*
 * Consumer for toolbar navigation clicks. Each click calls onScanConfirmed on the
 * ScanDocumentView, the same call TakeNewPictureListener makes.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm

import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentView
import io.reactivex.functions.Consumer

internal class ToolbarClickListener(private val scanDocumentView: ScanDocumentView) :
        Consumer<Unit> {
    override fun accept(it: Unit) {
        scanDocumentView.onScanConfirmed()
    }
}
