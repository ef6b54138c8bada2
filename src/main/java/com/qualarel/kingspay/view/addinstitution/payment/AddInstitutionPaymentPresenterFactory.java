/*
 * Creates AddInstitutionPaymentPresenter instances from four providers. Each get pulls one value
 * from every provider and returns a new presenter; the payment component caches the result through
 * DoubleCheck.
 */
package com.qualarel.kingspay.view.addinstitution.payment;

import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionPaymentPresenterFactory implements Factory<AddInstitutionPaymentPresenter> {
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<BanksDaos> banksDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AddInstitutionInteractor> interactorProvider;

  public AddInstitutionPaymentPresenterFactory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<BanksDaos> banksDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.banksDaosProvider = banksDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The providers are called in order: recipients DAOs, banks DAOs, scheduler, interactor. Because
   * nothing is cached here, calling get twice would query the parent twice and build two
   * presenters.
   */
  @Override
  public AddInstitutionPaymentPresenter get() {    return new AddInstitutionPaymentPresenter(
        recipientsDaosProvider.get(),
        banksDaosProvider.get(),
        schedulerProvider.get(),
        interactorProvider.get());
  }

  /**
   * Static entry point used by the component, equivalent to the public constructor.
   */
  public static Factory<AddInstitutionPaymentPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<BanksDaos> banksDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    return new AddInstitutionPaymentPresenterFactory(
        recipientsDaosProvider, banksDaosProvider, schedulerProvider, interactorProvider);
  }
}
