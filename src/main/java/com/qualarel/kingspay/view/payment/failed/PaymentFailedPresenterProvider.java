/*
 * Creates PaymentFailedPresenter instances from six providers, resolving all of them each time
 * get() is called. On its own this factory keeps nothing between calls, so every get() builds a
 * new presenter. PaymentFailedComponent wraps it in DoubleCheck so that a component keeps one
 * presenter.
 */
package com.qualarel.kingspay.view.payment.failed;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentFailedPresenterProvider implements Factory<PaymentFailedPresenter> {
  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<String> stringProvider;

  private final Provider<AmountFormatter> amountProvider;

  private final Provider<StringResources> presenterHelperProvider;

  /**
   * Stores the providers without calling them, so creating this factory triggers no lookup and no
   * payment id read.
   */
  public PaymentFailedPresenterProvider(Provider<CurrencyDaos> currencyDaosProvider, Provider<PaymentsDao> paymentsDaoProvider, Provider<Scheduler> schedulerProvider, Provider<String> stringProvider, Provider<AmountFormatter> amountProvider, Provider<StringResources> presenterHelperProvider) {
    this.currencyDaosProvider = currencyDaosProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.schedulerProvider = schedulerProvider;
    this.stringProvider = stringProvider;
    this.amountProvider = amountProvider;
    this.presenterHelperProvider = presenterHelperProvider;
  }

  public static Factory<PaymentFailedPresenter> create(Provider<CurrencyDaos> currencyDaosProvider, Provider<PaymentsDao> paymentsDaoProvider, Provider<Scheduler> schedulerProvider, Provider<String> stringProvider, Provider<AmountFormatter> amountProvider, Provider<StringResources> presenterHelperProvider) {
    return new PaymentFailedPresenterProvider(currencyDaosProvider, paymentsDaoProvider, schedulerProvider, stringProvider, amountProvider, presenterHelperProvider);
  }

  @Override
  public PaymentFailedPresenter get() {
    // Java evaluates the arguments left to right: currency DAOs, payments DAO, scheduler, payment
    // id, amount formatter, then string resources. The first provider that throws stops
    // construction before the presenter exists.
    return new PaymentFailedPresenter(currencyDaosProvider.get(), paymentsDaoProvider.get(), schedulerProvider.get(), stringProvider.get(), amountProvider.get(), presenterHelperProvider.get());
  }
}
