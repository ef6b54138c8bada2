/*
 * Activity-level component for the QR code reader screen, adding an inject method for
 * QrCodeReaderActivity to the ActivityComponent getters.
 */
package com.qualarel.kingspay.view.payment.qrcodereader;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface QrCodeReaderComponent extends ActivityComponent {

    void inject(QrCodeReaderActivity activity);
}
