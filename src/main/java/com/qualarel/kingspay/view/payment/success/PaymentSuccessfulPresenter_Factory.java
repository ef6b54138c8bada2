/*
 * Builds a PaymentSuccessfulPresenter from eight providers, stored as given. Each get call asks
 * every provider for a value in the constructor's parameter order and returns a new presenter.
 * Nothing is cached here, so sharing one presenter depends on the caller wrapping the factory, as
 * the component does with DoubleCheck.
 */
package com.qualarel.kingspay.view.payment.success;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.model.CardDataToSave;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import org.funktionale.option.Option;

public final class PaymentSuccessfulPresenter_Factory implements Factory<PaymentSuccessfulPresenter> {
  private final Provider<Boolean> booleanProvider;

  private final Provider<Option<CardDataToSave>> cardDataProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<String> stringProvider;

  private final Provider<AmountFormatter> amountPresenterProvider;

  private final Provider<StringResources> paymentPresenterProvider;

  /**
   * Providers are stored without null checks, so a null one fails only when get is called.
   */
  public PaymentSuccessfulPresenter_Factory(Provider<Boolean> booleanProvider,
      Provider<Option<CardDataToSave>> cardDataProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider, Provider<Scheduler> schedulerProvider,
      Provider<String> stringProvider,
      Provider<AmountFormatter> amountPresenterProvider,
      Provider<StringResources> paymentPresenterProvider) {
    this.booleanProvider = booleanProvider;
    this.cardDataProvider = cardDataProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.stringProvider = stringProvider;
    this.amountPresenterProvider = amountPresenterProvider;
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  /**
   * Static entry used by the component. The argument order must match the constructor, and because
   * each parameter has a distinct type argument, a swap would not compile.
   */
  public static Factory<PaymentSuccessfulPresenter> create(
      Provider<Boolean> booleanProvider,
      Provider<Option<CardDataToSave>> cardDataProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider, Provider<Scheduler> schedulerProvider,
      Provider<String> stringProvider,
      Provider<AmountFormatter> amountPresenterProvider,
      Provider<StringResources> paymentPresenterProvider) {  
    return new PaymentSuccessfulPresenter_Factory(booleanProvider, cardDataProvider, paymentsDaoProvider, currencyDaosProvider, schedulerProvider, stringProvider, amountPresenterProvider, paymentPresenterProvider);
  }

  @Override
  public PaymentSuccessfulPresenter get() {  
    // Java evaluates these provider calls left to right, so a failure in one, such as a null
    // payment id from stringProvider, stops construction before the later providers are asked.
    return new PaymentSuccessfulPresenter(booleanProvider.get(), cardDataProvider.get(), paymentsDaoProvider.get(), currencyDaosProvider.get(), schedulerProvider.get(), stringProvider.get(), amountPresenterProvider.get(), paymentPresenterProvider.get());
  }
}
