/*
 * Dagger factory that builds the success screen's presenter. Each get call takes an
 * AddInstitutionInteractor and a Scheduler from their providers and constructs a new presenter
 * from them. In the success component the interactor provider is unscoped, so each get here makes
 * a fresh interactor. The scheduler provider there hands out the app component's main scheduler,
 * not the I/O one.
 */
package com.qualarel.kingspay.view.addinstitution;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AddInstitutionSuccessPresenterFactory implements Factory<AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter> {
  @Override
  public AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter get() {
    return new AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter(interactorProvider.get(), schedulerProvider.get());
  }

  public static Factory<AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter> create(
      Provider<AddInstitutionInteractor> interactorProvider, Provider<Scheduler> schedulerProvider) {
    return new AddInstitutionSuccessPresenterFactory(interactorProvider, schedulerProvider);
  }

  private final Provider<AddInstitutionInteractor> interactorProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AddInstitutionSuccessPresenterFactory(Provider<AddInstitutionInteractor> interactorProvider,
      Provider<Scheduler> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }
}
