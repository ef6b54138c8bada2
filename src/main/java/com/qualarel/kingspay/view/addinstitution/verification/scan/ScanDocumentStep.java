/*
 * Lists the four steps of capturing and confirming a document and pairs each with the side it
 * concerns: both front steps map to FRONT and both back steps map to BACK.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

import com.qualarel.kingspay.model.DocumentScanType;

public enum ScanDocumentStep {
    SCAN_FRONT(DocumentScanType.FRONT),
    CONFIRM_FRONT(DocumentScanType.FRONT),
    SCAN_BACK(DocumentScanType.BACK),
    CONFIRM_BACK(DocumentScanType.BACK);

    private final DocumentScanType documentScanType;

    ScanDocumentStep(DocumentScanType documentScanType) {
        this.documentScanType = documentScanType;
    }

    public final DocumentScanType getDocumentScanType() {
        return documentScanType;
    }
}
