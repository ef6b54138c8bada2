/*
 * Builds ConfirmEmailPresenter instances on demand from three providers: a main scheduler, an IO
 * scheduler and a LoginDao. It holds no instance itself, so every get() constructs a fresh
 * presenter and asks each provider again; caching is left to a wrapping provider such as
 * DoubleCheck.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email;

import com.qualarel.kingspay.dao.LoginDao;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfirmEmailPresenterFactory implements Factory<ConfirmEmailPresenter> {
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<LoginDao> loginDaoProvider;

  public ConfirmEmailPresenterFactory(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LoginDao> loginDaoProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loginDaoProvider = loginDaoProvider;
  }

  @Override
  public ConfirmEmailPresenter get() {
    // Argument order matters: the main scheduler comes first and the IO scheduler second, and both
    // have the type Scheduler, so swapping them would still compile.
    return new ConfirmEmailPresenter(
        mainSchedulerProvider.get(), ioSchedulerProvider.get(), loginDaoProvider.get());
  }

  public static Factory<ConfirmEmailPresenter> create(
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<LoginDao> loginDaoProvider) {
    return new ConfirmEmailPresenterFactory(
        mainSchedulerProvider, ioSchedulerProvider, loginDaoProvider);
  }
}
