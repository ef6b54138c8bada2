/*
 * Produces a new RegisterPresenter on every get() by pulling a main scheduler, an IO scheduler, a
 * FormValidator and a LoginDao from its providers. Nothing is cached here; DaggerPhoneComponent
 * wraps this factory in DoubleCheck to keep one presenter per component.
 */
package com.qualarel.kingspay.view.intro.register.phone;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.util.FormValidator;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PhonePresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<FormValidator> errorHandlerProvider;

  private final Provider<LoginDao> loginDaoProvider;

  public PhonePresenterFactory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<FormValidator> errorHandlerProvider,
      Provider<LoginDao> loginDaoProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loginDaoProvider = loginDaoProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The order must match RegisterPresenter's constructor; both Scheduler arguments share a type,
    // so the compiler would not catch main and IO being exchanged.
    return new RegisterPresenter(
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        errorHandlerProvider.get(),
        loginDaoProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no dependency is resolved until get() runs.
   */
  public static Factory<RegisterPresenter> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<FormValidator> errorHandlerProvider,
      Provider<LoginDao> loginDaoProvider) {
    return new PhonePresenterFactory(
        mainSchedulerProvider, ioSchedulerProvider, errorHandlerProvider, loginDaoProvider);
  }
}
