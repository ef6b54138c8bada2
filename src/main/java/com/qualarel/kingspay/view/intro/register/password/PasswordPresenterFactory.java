/*
 * Creates PasswordPresenter instances from four providers: main scheduler, IO scheduler,
 * FormValidator and LoginDao. It keeps no instance, so each get() builds a new presenter and asks
 * every provider again. The DoubleCheck wrapper used in DaggerPasswordComponent turns this into a
 * single shared instance.
 */
package com.qualarel.kingspay.view.intro.register.password;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.util.FormValidator;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<FormValidator> errorHandlerProvider;

  private final Provider<LoginDao> loginDaoProvider;

  public PasswordPresenterFactory(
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
  public PasswordPresenter get() {
    // Arguments follow the constructor's order; the two Scheduler providers have the same type, so
    // exchanging main and IO would compile yet pass each scheduler into the other's parameter.
    return new PasswordPresenter(
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get(),
        errorHandlerProvider.get(),
        loginDaoProvider.get());
  }

  /**
   * Used by the component's initialize step; it only wraps the providers and calls none of them.
   */
  public static Factory<PasswordPresenter> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<FormValidator> errorHandlerProvider,
      Provider<LoginDao> loginDaoProvider) {
    return new PasswordPresenterFactory(
        mainSchedulerProvider, ioSchedulerProvider, errorHandlerProvider, loginDaoProvider);
  }
}
