/*
 * Builds PaymentConfirmationInteractor objects for Dagger by holding one javax.inject Provider per
 * constructor dependency and resolving all eleven each time get() is called. The constructor and
 * the static create method only store the providers, so no dependency is looked up until get()
 * runs. Each get() call produces a new interactor, so any sharing between calls depends on how the
 * supplied providers are scoped. The argument order in get() must match the interactor's
 * constructor, where the String sits seventh and the RequestCallback and PaymentDataPresenter come
 * last.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.view.payment.PaymentDataPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationInteractorFactory implements Factory<PaymentConfirmationInteractor> {
  private final Provider<CalculationDao> calculationDaoProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  /**
   * Supplies a StripeRepository, which get() passes as the interactor's third argument.
   */
  private final Provider<StripeRepository> walletDaoProvider;

  private final Provider<InterswitchRepository> interswitchRepositoryProvider;

  private final Provider<UnifiedPaymentsDao> unifiedPaymentsDaoProvider;

  private final Provider<CardDaos> cardDaosProvider;

  /**
   * The interactor's only String dependency, so whichever String binding the owning component
   * wires in here is exactly what the interactor receives.
   */
  private final Provider<String> stringProvider;

  private final Provider<BvnDaos> bvnDaosProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<RequestCallback> requestCallbackProvider;

  private final Provider<PaymentDataPresenter> paymentDataPresenterProvider;

  /**
   * Stores the providers without calling them, so building the factory cannot fail on a missing
   * dependency; such failures surface only when get() resolves them.
   */
  public PaymentConfirmationInteractorFactory(Provider<CalculationDao> calculationDaoProvider,
      Provider<PaymentsDao> paymentsDaoProvider, Provider<StripeRepository> walletDaoProvider,
      Provider<InterswitchRepository> interswitchRepositoryProvider,
      Provider<UnifiedPaymentsDao> unifiedPaymentsDaoProvider, Provider<CardDaos> cardDaosProvider,
      Provider<String> stringProvider, Provider<BvnDaos> bvnDaosProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<RequestCallback> requestCallbackProvider,
      Provider<PaymentDataPresenter> paymentDataPresenterProvider) {
    this.calculationDaoProvider = calculationDaoProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.walletDaoProvider = walletDaoProvider;
    this.interswitchRepositoryProvider = interswitchRepositoryProvider;
    this.unifiedPaymentsDaoProvider = unifiedPaymentsDaoProvider;
    this.cardDaosProvider = cardDaosProvider;
    this.stringProvider = stringProvider;
    this.bvnDaosProvider = bvnDaosProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.requestCallbackProvider = requestCallbackProvider;
    this.paymentDataPresenterProvider = paymentDataPresenterProvider;
  }

  /**
   * Static entry point a component calls while wiring its graph; it returns the same factory the
   * constructor builds, typed as the Factory interface.
   */
  public static Factory<PaymentConfirmationInteractor> create(
      Provider<CalculationDao> calculationDaoProvider,
      Provider<PaymentsDao> paymentsDaoProvider, Provider<StripeRepository> walletDaoProvider,
      Provider<InterswitchRepository> interswitchRepositoryProvider,
      Provider<UnifiedPaymentsDao> unifiedPaymentsDaoProvider, Provider<CardDaos> cardDaosProvider,
      Provider<String> stringProvider, Provider<BvnDaos> bvnDaosProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<RequestCallback> requestCallbackProvider,
      Provider<PaymentDataPresenter> paymentDataPresenterProvider) {
    return new PaymentConfirmationInteractorFactory(calculationDaoProvider, paymentsDaoProvider,
        walletDaoProvider, interswitchRepositoryProvider, unifiedPaymentsDaoProvider, cardDaosProvider,
        stringProvider, bvnDaosProvider, currencyDaosProvider, requestCallbackProvider, paymentDataPresenterProvider);
  }

  /**
   * Resolves every provider in field order and passes the results by position, so reordering
   * either list alone would hand an object to the wrong parameter when types match, or fail to
   * compile when they differ.
   */
  @Override
  public PaymentConfirmationInteractor get() {
    return new PaymentConfirmationInteractor(calculationDaoProvider.get(), paymentsDaoProvider.get(),
        walletDaoProvider.get(), interswitchRepositoryProvider.get(), unifiedPaymentsDaoProvider.get(),
        cardDaosProvider.get(), stringProvider.get(), bvnDaosProvider.get(), currencyDaosProvider.get(),
        requestCallbackProvider.get(), paymentDataPresenterProvider.get());
  }
}
