/*
 * Builds contact presenters from three providers kept since construction, reading each provider
 * afresh on every get(), so each call yields a new presenter.
 */
package com.qualarel.kingspay.view.addinstitution.contact;

import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionContactPresenter_Factory implements Factory<AddInstitutionContactPresenter> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until get() runs.
   */
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AddInstitutionInteractor> interactorProvider;

  public AddInstitutionContactPresenter_Factory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Does no caching itself; the contact component wraps this factory in DoubleCheck so its
   * fragments share one presenter.
   */
  @Override
  public AddInstitutionContactPresenter get() {
    return new AddInstitutionContactPresenter(
        recipientsDaosProvider.get(), schedulerProvider.get(), interactorProvider.get());
  }

  /**
   * Static equivalent of the constructor, which the contact component uses when it wires the
   * presenter provider in initialize().
   */
  public static Factory<AddInstitutionContactPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    return new AddInstitutionContactPresenter_Factory(
        recipientsDaosProvider, schedulerProvider, interactorProvider);
  }
}
