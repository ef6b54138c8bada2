/*
 * Stores the presenter into QrCodeReaderActivity's field for DaggerQrCodeReaderComponent; the
 * MembersInjector method throws, so only the static injectPresenter path works.
 */
package com.qualarel.kingspay.view.payment.qrcodereader;

import dagger.MembersInjector;

public final class QrCodeReaderActivityMembersInjector
    implements MembersInjector<QrCodeReaderActivity> {

  // Members are injected by the component through injectPresenter.
  @Override
  public void injectMembers(QrCodeReaderActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(QrCodeReaderActivity instance, QrCodeReaderPresenter presenter) {
    instance.presenter = presenter;
  }
}
