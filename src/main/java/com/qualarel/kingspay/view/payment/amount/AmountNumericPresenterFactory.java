/*
 * Builds AmountNumericPresenter instances for Dagger from eight providers, one per constructor
 * argument. Each get() pulls a value from every provider and passes them by position, so the
 * argument order must match the presenter constructor. No instance is cached here;
 * DaggerAmountNumericComponent wraps this factory in DoubleCheck to keep one presenter.
 */
package com.qualarel.kingspay.view.payment.amount;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.payment.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class AmountNumericPresenterFactory implements Factory<AmountNumericPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<AmountFormatter> amountFormatterProvider;

  /**
   * Supplies the StringResources passed as the presenter's fourth argument.
   */
  private final Provider<StringResources> paymentHelperProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  /**
   * Supplies the payment id string; in DaggerAmountNumericComponent it comes from
   * AmountStringFactory.
   */
  private final Provider<String> amountKeyProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  public AmountNumericPresenterFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<StringResources> paymentHelperProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<String> amountKeyProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    this.schedulerProvider = schedulerProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.amountKeyProvider = amountKeyProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
  }

  @Override
  public AmountNumericPresenter get() {
    // Calls every provider once per invocation, in field order, so two calls yield two presenters
    // unless the caller caches; any provider that throws aborts construction.
    return new AmountNumericPresenter(
        schedulerProvider.get(),
        profileDaosProvider.get(),
        amountFormatterProvider.get(),
        paymentHelperProvider.get(),
        paymentsDaoProvider.get(),
        currencyDaosProvider.get(),
        amountKeyProvider.get(),
        recipientsDaosProvider.get());
  }

  /**
   * Static entry point used by the component; it only stores the providers, so none of them is
   * queried until get() runs.
   */
  public static Factory<AmountNumericPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<StringResources> paymentHelperProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<String> amountKeyProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    return new AmountNumericPresenterFactory(
        schedulerProvider,
        profileDaosProvider,
        amountFormatterProvider,
        paymentHelperProvider,
        paymentsDaoProvider,
        currencyDaosProvider,
        amountKeyProvider,
        recipientsDaosProvider);
  }
}
