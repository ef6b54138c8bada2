/*
 * Callbacks for when a scan starts and when a scan is confirmed.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan;

public interface ScanDocumentView {
    void onScanStarted();

    void onScanConfirmed();
}
