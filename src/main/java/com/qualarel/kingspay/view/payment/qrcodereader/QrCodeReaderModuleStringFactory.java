/*
 * Produces the String given to QrCodeReaderPresenter by calling module.paymentId with an object
 * from the RandomStringGenerator provider. Nothing is cached here: every get() fetches from the
 * provider and calls paymentId again. A null result raises NullPointerException with the quoted
 * message.
 */
package com.qualarel.kingspay.view.payment.qrcodereader;

import com.qualarel.kingspay.tools.RandomStringGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrCodeReaderModuleStringFactory implements Factory<String> {
  private final QrCodeReaderActivity.Module module;

  private final Provider<RandomStringGenerator> settingsProvider;

  public QrCodeReaderModuleStringFactory(
      QrCodeReaderActivity.Module module,
      Provider<RandomStringGenerator> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.paymentId(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      QrCodeReaderActivity.Module module,
      Provider<RandomStringGenerator> settingsProvider) {
    return new QrCodeReaderModuleStringFactory(module, settingsProvider);
  }
}
