/*
 * Constructs a new details presenter on each get() from a recipients DAO, a scheduler and an
 * interactor, each pulled from its provider at that moment.
 */
package com.qualarel.kingspay.view.addinstitution.details;

import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionDetailsPresenter_Factory implements Factory<AddInstitutionDetailsPresenter> {
  /**
   * Held as providers so that resolution waits until get(); in the details component these read
   * through to the ActivityComponent.
   */
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AddInstitutionInteractor> interactorProvider;

  public AddInstitutionDetailsPresenter_Factory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * No caching here; the details component's DoubleCheck wrapper is what limits construction to
   * one presenter.
   */
  @Override
  public AddInstitutionDetailsPresenter get() {
    return new AddInstitutionDetailsPresenter(
        recipientsDaosProvider.get(), schedulerProvider.get(), interactorProvider.get());
  }

  /**
   * Same as calling the constructor, but returns the Factory interface type.
   */
  public static Factory<AddInstitutionDetailsPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    return new AddInstitutionDetailsPresenter_Factory(
        recipientsDaosProvider, schedulerProvider, interactorProvider);
  }
}
