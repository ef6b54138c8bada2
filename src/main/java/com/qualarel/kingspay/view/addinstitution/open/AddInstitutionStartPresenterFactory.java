/*
 * Creates AddInstitutionStartPresenter instances from three providers. Each get asks every
 * provider once and returns a new presenter, with no caching here; the start component adds
 * caching by wrapping this factory in DoubleCheck.
 */
package com.qualarel.kingspay.view.addinstitution.open;

import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.addinstitution.AddInstitutionInteractor;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionStartPresenterFactory implements Factory<AddInstitutionStartPresenter> {
  private final Provider<RecipientsDaos> recipientsDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<AddInstitutionInteractor> interactorProvider;

  public AddInstitutionStartPresenterFactory(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    this.recipientsDaosProvider = recipientsDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The providers are queried in argument order: recipients DAOs, then scheduler, then interactor.
   * An exception from any of them propagates, and no presenter is built.
   */
  @Override
  public AddInstitutionStartPresenter get() {    return new AddInstitutionStartPresenter(
        recipientsDaosProvider.get(),
        schedulerProvider.get(),
        interactorProvider.get());
  }

  /**
   * Static entry point used by the component; it gives the same result as calling the constructor.
   */
  public static Factory<AddInstitutionStartPresenter> create(
      Provider<RecipientsDaos> recipientsDaosProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AddInstitutionInteractor> interactorProvider) {
    return new AddInstitutionStartPresenterFactory(
        recipientsDaosProvider, schedulerProvider, interactorProvider);
  }
}
