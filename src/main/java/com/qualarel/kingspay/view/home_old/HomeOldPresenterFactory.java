/*
 * Builds a HomeOldActivityPresenter from three providers: the username format string, a scheduler
 * and ProfileDaos. Each get asks every provider again and returns a new presenter, so any sharing
 * comes from the caller wrapping this factory, as the component does with DoubleCheck.
 */
package com.qualarel.kingspay.view.home_old;

import com.qualarel.kingspay.dao.ProfileDaos;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class HomeOldPresenterFactory implements Factory<HomeOldActivityPresenter> {
  private final Provider<String> nameProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  public HomeOldPresenterFactory(Provider<String> nameProvider, Provider<Scheduler> schedulerProvider, Provider<ProfileDaos> profileDaosProvider) {
    this.nameProvider = nameProvider;
    this.schedulerProvider = schedulerProvider;
    this.profileDaosProvider = profileDaosProvider;
  }

  @Override
  public HomeOldActivityPresenter get() {
    // Java evaluates these arguments left to right: name, then scheduler, then profile store. A
    // provider that throws stops construction before the later providers are asked.
    return new HomeOldActivityPresenter(nameProvider.get(), schedulerProvider.get(), profileDaosProvider.get());
  }

  public static Factory<HomeOldActivityPresenter> create(Provider<String> nameProvider, Provider<Scheduler> schedulerProvider, Provider<ProfileDaos> profileDaosProvider) {
    return new HomeOldPresenterFactory(nameProvider, schedulerProvider, profileDaosProvider);
  }
}
