/*
 * Dagger factory that builds an EnterEmailPresenter from a ProfileDaos and a Scheduler, taking
 * each from its provider at the moment of construction.
 */
package com.qualarel.kingspay.view.payment.enteremail;

import com.qualarel.kingspay.dao.ProfileDaos;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterEmailPresenterFactory implements Factory<EnterEmailPresenter> {
  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EnterEmailPresenterFactory(
      Provider<ProfileDaos> profileDaosProvider, Provider<Scheduler> schedulerProvider) {
    this.profileDaosProvider = profileDaosProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call builds a new presenter and queries both providers again; caching to one instance is
   * done by the component's DoubleCheck wrapper.
   */
  @Override
  public EnterEmailPresenter get() {
    return new EnterEmailPresenter(profileDaosProvider.get(), schedulerProvider.get());
  }

  public static Factory<EnterEmailPresenter> create(
      Provider<ProfileDaos> profileDaosProvider, Provider<Scheduler> schedulerProvider) {
    return new EnterEmailPresenterFactory(profileDaosProvider, schedulerProvider);
  }
}
