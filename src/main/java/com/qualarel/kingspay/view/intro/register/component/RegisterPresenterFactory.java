/*
 * Creates an SmsVerificationPresenter from three providers and resolves each one at the moment
 * get() is called. It keeps no instance, so every get() builds a new presenter. Callers that want
 * one shared presenter wrap the factory, as the register component does with DoubleCheck.
 */
package com.qualarel.kingspay.view.intro.register.component;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.TimeLockDao;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class RegisterPresenterFactory implements Factory<SmsVerificationPresenter> {
  private final Provider<LoginDao> loginDaoProvider;

  private final Provider<TimeLockDao> timeLockDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RegisterPresenterFactory(
      Provider<LoginDao> loginDaoProvider,
      Provider<TimeLockDao> timeLockDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.loginDaoProvider = loginDaoProvider;
    this.timeLockDaoProvider = timeLockDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SmsVerificationPresenter get() {
    // Java evaluates the arguments left to right: LoginDao, then TimeLockDao, then the scheduler.
    // A provider that throws stops creation before the later ones are asked.
    return new SmsVerificationPresenter(loginDaoProvider.get(), timeLockDaoProvider.get(), schedulerProvider.get());
  }

  public static Factory<SmsVerificationPresenter> create(
      Provider<LoginDao> loginDaoProvider,
      Provider<TimeLockDao> timeLockDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RegisterPresenterFactory(loginDaoProvider, timeLockDaoProvider, schedulerProvider);
  }
}
