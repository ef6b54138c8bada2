/*
 * Creates EnterTitlePresenter instances from eight providers, each held in a fixed position.
 * create() and the constructor only store the providers; nothing is fetched until get(). Each
 * get() asks every provider once, in declaration order, and passes the results to the presenter
 * constructor. Nothing is cached here, so every get() yields a new presenter;
 * EnterTitleComponentImpl wraps this factory in DoubleCheck to keep a single one.
 */
package com.qualarel.kingspay.view.payment.title;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EnterTitlePresenterFactory implements Factory<EnterTitlePresenter> {
  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<AmountFormatter> amountProvider;

  private final Provider<StringResources> paymentProvider;

  /**
   * Supplies the plain String that the presenter receives as its fifth argument.
   */
  private final Provider<String> titleProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<TitleFormatter> formatterProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  public EnterTitlePresenterFactory(Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider, Provider<AmountFormatter> amountProvider,
      Provider<StringResources> paymentProvider, Provider<String> titleProvider,
      Provider<Scheduler> schedulerProvider, Provider<TitleFormatter> formatterProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.amountProvider = amountProvider;
    this.paymentProvider = paymentProvider;
    this.titleProvider = titleProvider;
    this.schedulerProvider = schedulerProvider;
    this.formatterProvider = formatterProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
  }

  /**
   * If any provider throws, for example a forwarding provider whose null check fails, no presenter
   * is made and the exception reaches the caller.
   */
  @Override
  public EnterTitlePresenter get() {
    return new EnterTitlePresenter(
        paymentsDaoProvider.get(),
        currencyDaosProvider.get(),
        amountProvider.get(),
        paymentProvider.get(),
        titleProvider.get(),
        schedulerProvider.get(),
        formatterProvider.get(),
        recipientsDaosProvider.get());
  }

  /**
   * Returns the new factory typed as Factory, so callers see only get().
   */
  public static Factory<EnterTitlePresenter> create(Provider<PaymentsDao> paymentsDaoProvider,
      Provider<CurrencyDaos> currencyDaosProvider, Provider<AmountFormatter> amountProvider,
      Provider<StringResources> paymentProvider, Provider<String> titleProvider,
      Provider<Scheduler> schedulerProvider, Provider<TitleFormatter> formatterProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    return new EnterTitlePresenterFactory(
        paymentsDaoProvider,
        currencyDaosProvider,
        amountProvider,
        paymentProvider,
        titleProvider,
        schedulerProvider,
        formatterProvider,
        recipientsDaosProvider);
  }
}
