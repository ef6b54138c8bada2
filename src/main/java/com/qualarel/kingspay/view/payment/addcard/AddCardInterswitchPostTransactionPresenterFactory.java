/*
 * Dagger factory that builds an AddCardInterswitchPostTransactionPresenter from six providers, one
 * per constructor argument. create and the constructor only store the providers. Each get call
 * then reads every provider once and passes the values, in a fixed order, to the constructor, so
 * every call yields a separate presenter.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.model.CardDataToSave;
import com.qualarel.kingspay.model.PaymentService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AddCardInterswitchPostTransactionPresenterFactory implements Factory<AddCardInterswitchPostTransactionPresenter> {
  private final Provider<CardDaos> cardDaosProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CardDataToSave> cardDataProvider;

  /**
   * Supplies the plain Boolean argument, which reaches the presenter fifth, between the card data
   * and the payment service.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  public AddCardInterswitchPostTransactionPresenterFactory(
      Provider<CardDaos> cardDaosProvider, Provider<PaymentsDao> paymentsDaoProvider,
      Provider<Scheduler> schedulerProvider, Provider<CardDataToSave> cardDataProvider,
      Provider<Boolean> booleanProvider, Provider<PaymentService> paymentServiceProvider) {
    this.cardDaosProvider = cardDaosProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.schedulerProvider = schedulerProvider;
    this.cardDataProvider = cardDataProvider;
    this.booleanProvider = booleanProvider;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public AddCardInterswitchPostTransactionPresenter get() {
    // Providers are read left to right in argument order; a provider that throws stops
    // construction before the presenter exists.
    return new AddCardInterswitchPostTransactionPresenter(
        cardDaosProvider.get(), paymentsDaoProvider.get(), schedulerProvider.get(), cardDataProvider.get(), booleanProvider.get(), paymentServiceProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it only stores the providers, so nothing
   * is resolved until get is called.
   */
  public static Factory<AddCardInterswitchPostTransactionPresenter> create(
      Provider<CardDaos> cardDaosProvider, Provider<PaymentsDao> paymentsDaoProvider,
      Provider<Scheduler> schedulerProvider, Provider<CardDataToSave> cardDataProvider,
      Provider<Boolean> booleanProvider, Provider<PaymentService> paymentServiceProvider) {
    return new AddCardInterswitchPostTransactionPresenterFactory(cardDaosProvider, paymentsDaoProvider, schedulerProvider, cardDataProvider, booleanProvider, paymentServiceProvider);
  }
}
