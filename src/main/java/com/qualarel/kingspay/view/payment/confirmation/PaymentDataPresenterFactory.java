/*
 * Creates a PaymentDataPresenter by handing six resolved dependencies to the args object's
 * createPresenter method. The providers are stored untouched at construction. Inside get(), each
 * is resolved in argument order: payments DAO, currency DAOs, amount formatter, string resources,
 * payment id, scheduler. The component wraps this factory in DoubleCheck, so get() runs once per
 * component.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.view.payment.PaymentDataPresenter;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PaymentDataPresenterFactory implements Factory<PaymentDataPresenter> {
  /**
   * Held as the object itself, not as a provider, because get() calls createPresenter on it.
   */
  private final PaymentConfirmationFragment.PaymentArgs module;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<AmountFormatter> amountProvider;

  private final Provider<StringResources> paymentDataProvider;

  private final Provider<String> stringProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PaymentDataPresenterFactory(
      PaymentConfirmationFragment.PaymentArgs module,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<AmountFormatter> amountProvider,
      Provider<StringResources> paymentDataProvider,
      Provider<String> stringProvider,
      Provider<Scheduler> schedulerProvider) {

    this.module = module;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.amountProvider = amountProvider;
    this.paymentDataProvider = paymentDataProvider;
    this.stringProvider = stringProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentDataPresenter get() {
    // A null from createPresenter throws NullPointerException. If any provider throws, the
    // providers after it are not resolved and createPresenter is never called.
    return Preconditions.checkNotNull(module.createPresenter(paymentsDaoProvider.get(), currencyDaosProvider.get(), amountProvider.get(), paymentDataProvider.get(), stringProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this static create; it is equivalent to the public constructor.
   */
  public static Factory<PaymentDataPresenter> create(
      PaymentConfirmationFragment.PaymentArgs module,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<AmountFormatter> amountProvider,
      Provider<StringResources> paymentDataProvider,
      Provider<String> stringProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PaymentDataPresenterFactory(
        module,
        paymentsDaoProvider,
        currencyDaosProvider,
        amountProvider,
        paymentDataProvider,
        stringProvider,
        schedulerProvider);
  }
}
