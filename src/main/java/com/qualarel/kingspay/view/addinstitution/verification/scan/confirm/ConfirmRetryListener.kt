/*
 * Consumer for the presenter's documentConfirmed stream. Each emission calls onScanStarted on the
 * shared ScanDocumentView.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm

import com.qualarel.kingspay.view.addinstitution.verification.scan.ScanDocumentView
import io.reactivex.functions.Consumer

internal class ConfirmRetryListener(private val scanDocumentView: ScanDocumentView) :
        Consumer<Unit> {
    override fun accept(it: Unit) {
        scanDocumentView.onScanStarted()
    }
}
