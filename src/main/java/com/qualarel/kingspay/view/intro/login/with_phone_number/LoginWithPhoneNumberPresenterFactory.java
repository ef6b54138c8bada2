/*
 * Builds a new LoginWithPhoneNumberPresenter from a scheduler and a LoginDao on each get() call.
 * Both dependencies are pulled from their providers at that moment, not when the factory is
 * constructed.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number;

import com.qualarel.kingspay.dao.LoginDao;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LoginWithPhoneNumberPresenterFactory
    implements Factory<LoginWithPhoneNumberPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LoginDao> loginDaoProvider;

  public LoginWithPhoneNumberPresenterFactory(
      Provider<Scheduler> schedulerProvider, Provider<LoginDao> loginDaoProvider) {
    this.schedulerProvider = schedulerProvider;
    this.loginDaoProvider = loginDaoProvider;
  }

  @Override
  public LoginWithPhoneNumberPresenter get() {
    // No caching happens here; two get() calls give two presenters. LoginWithPhoneNumberComponent
    // wraps this factory in DoubleCheck to keep a single instance.
    return new LoginWithPhoneNumberPresenter(
        schedulerProvider.get(), loginDaoProvider.get());
  }

  public static Factory<LoginWithPhoneNumberPresenter> create(
      Provider<Scheduler> schedulerProvider, Provider<LoginDao> loginDaoProvider) {
    return new LoginWithPhoneNumberPresenterFactory(schedulerProvider, loginDaoProvider);
  }
}
