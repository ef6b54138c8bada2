/*
 * Builds a QrCodeReaderPresenter from four providers, resolving each inside get() in
 * constructor-argument order: recipients DAO, payments DAO, string, scheduler. Each get() creates
 * a new presenter and resolves all four providers again. Sharing one presenter comes only from the
 * DoubleCheck wrapper that the component puts around this factory. The static create() is the form
 * the component calls, and it does the same as the constructor.
 */
package com.qualarel.kingspay.view.payment.qrcodereader;

import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.RecipientsDaos;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class QrCodeReaderPresenterFactory implements Factory<QrCodeReaderPresenter> {
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<String> stringProvider;

  private final Provider<Scheduler> schedulerProvider;

  public QrCodeReaderPresenterFactory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<String> stringProvider,
      Provider<Scheduler> schedulerProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public QrCodeReaderPresenter get() {
    return new QrCodeReaderPresenter(
        recipientsDaosProvider.get(),
        paymentsDaoProvider.get(),
        stringProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<QrCodeReaderPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider, Provider<PaymentsDao> paymentsDaoProvider,
      Provider<String> stringProvider, Provider<Scheduler> schedulerProvider) {
    return new QrCodeReaderPresenterFactory(recipientsDaosProvider, paymentsDaoProvider,
        stringProvider, schedulerProvider);
  }
}
