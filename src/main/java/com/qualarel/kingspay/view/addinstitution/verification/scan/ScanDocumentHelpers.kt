/*
 * Extension helpers for the document-scan screens: one resolves the host that a scan fragment
 * reports to, and the others map a scan type or document type to the ordered steps it must go
 * through.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan

import androidx.fragment.app.Fragment
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.model.DocumentType

/**
 * Nested fragments report to their parent fragment, top-level ones to the activity; the cast
 * throws if that host does not implement ScanDocumentView.
 */
val Fragment.scanDocumentParent: ScanDocumentView
    get() = when {
        parentFragment == null -> activity as ScanDocumentView
        else -> parentFragment as ScanDocumentView
    }

/**
 * A one-sided scan covers just the scan and confirm steps for that side.
 */
fun DocumentScanType.scanDocumentSteps(): List<ScanDocumentStep> {
    return when (this) {
        DocumentScanType.FRONT -> listOf(
                ScanDocumentStep.SCAN_FRONT,
                ScanDocumentStep.CONFIRM_FRONT
        )
        DocumentScanType.BACK -> listOf(
                ScanDocumentStep.SCAN_BACK,
                ScanDocumentStep.CONFIRM_BACK
        )
    }
}

fun DocumentType.scanDocumentSteps(): List<ScanDocumentStep> {
    return when (this) {
        // Two-sided documents take every declared step, in enum declaration order.
        DocumentType.NATIONAL_ID -> ScanDocumentStep.values().toList()
        DocumentType.DRIVER_LICENSE -> ScanDocumentStep.values().toList()
        // Passports skip the back-side steps.
        DocumentType.PASSPORT -> listOf(
                ScanDocumentStep.SCAN_FRONT,
                ScanDocumentStep.CONFIRM_FRONT
        )
    }
}
