/*
 * Creates a UsePhoneNumberPresenter from two scheduler providers and a LoginDao provider,
 * resolving each one at the moment get() is called. It keeps no instance, so each get() builds a
 * new presenter. The use-phone component wraps it in DoubleCheck to share one presenter.
 */
package com.qualarel.kingspay.view.intro.register.use_phone;

import com.qualarel.kingspay.dao.LoginDao;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class UsePhoneNumberPresenterFactory implements Factory<UsePhoneNumberPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<LoginDao> loginDaoProvider;

  public UsePhoneNumberPresenterFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<LoginDao> loginDaoProvider) {
    this.schedulerProvider = schedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.loginDaoProvider = loginDaoProvider;
  }

  @Override
  public UsePhoneNumberPresenter get() {
    // Arguments are resolved left to right, first scheduler, second scheduler, then LoginDao. The
    // constructor receives them in the same order as create() takes their providers.
    return new UsePhoneNumberPresenter(schedulerProvider.get(), secondSchedulerProvider.get(), loginDaoProvider.get());
  }

  public static Factory<UsePhoneNumberPresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<LoginDao> loginDaoProvider) {
    return new UsePhoneNumberPresenterFactory(schedulerProvider, secondSchedulerProvider, loginDaoProvider);
  }
}
