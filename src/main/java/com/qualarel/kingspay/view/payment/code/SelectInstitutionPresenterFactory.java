/*
 * Builds SelectInstitutionPresenter instances from five providers: scheduler, payments DAO,
 * recipients DAO, a Boolean flag and a String. The providers are stored unresolved and are pulled
 * only inside get(). A DAO lookup or null check inside a provider therefore happens when the
 * presenter is created, not when the factory is created.
 */
package com.qualarel.kingspay.view.payment.code;

import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.RecipientsDaos;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SelectInstitutionPresenterFactory implements Factory<SelectInstitutionPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<Boolean> booleanProvider;

  private final Provider<String> stringProvider;

  public SelectInstitutionPresenterFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Boolean> booleanProvider,
      Provider<String> stringProvider) {

    this.schedulerProvider = schedulerProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.booleanProvider = booleanProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public SelectInstitutionPresenter get() {
    // Every get() resolves all five providers and builds a new presenter; the single instance per
    // component comes only from the DoubleCheck wrapper the component applies. Arguments are
    // evaluated left to right, so a provider that throws stops the later ones from being called.
    return new SelectInstitutionPresenter(
        schedulerProvider.get(),
        paymentsDaoProvider.get(),
        recipientsDaosProvider.get(),
        booleanProvider.get(),
        stringProvider.get());
  }

  /**
   * The component uses this static create; it is equivalent to the public constructor.
   */
  public static Factory<SelectInstitutionPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Boolean> booleanProvider,
      Provider<String> stringProvider) {
    return new SelectInstitutionPresenterFactory(
        schedulerProvider,
        paymentsDaoProvider,
        recipientsDaosProvider,
        booleanProvider,
        stringProvider);
  }
}
