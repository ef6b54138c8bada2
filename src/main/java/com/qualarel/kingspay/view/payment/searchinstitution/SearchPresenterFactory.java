/*
 * Creates a SearchInstitutionPresenter from three providers, resolving scheduler, Boolean and
 * recipients DAO in that order inside get(). Each get() builds a new presenter and resolves every
 * provider again. The component makes the presenter shared by wrapping this factory in
 * DoubleCheck. create() is the static form the component calls, and it simply passes the providers
 * to the constructor.
 */
package com.qualarel.kingspay.view.payment.searchinstitution;

import com.qualarel.kingspay.dao.RecipientsDaos;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchInstitutionPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Boolean> booleanProvider;

  private final Provider<RecipientsDaos> recipientsDaosProvider;

  public SearchPresenterFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<Boolean> booleanProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    this.schedulerProvider = schedulerProvider;
    this.booleanProvider = booleanProvider;
    this.recipientsDaosProvider = recipientsDaosProvider;
  }

  @Override
  public SearchInstitutionPresenter get() {
    return new SearchInstitutionPresenter(
        schedulerProvider.get(),
        booleanProvider.get(),
        recipientsDaosProvider.get());
  }

  public static Factory<SearchInstitutionPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<Boolean> booleanProvider,
      Provider<RecipientsDaos> recipientsDaosProvider) {
    return new SearchPresenterFactory(schedulerProvider, booleanProvider, recipientsDaosProvider);
  }
}
