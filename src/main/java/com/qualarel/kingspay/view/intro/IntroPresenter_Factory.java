/*
 * Creates a LoginPresenter from three providers, one each for its login DAO, user preferences and
 * scheduler. IntroComponentImpl wraps it in DoubleCheck so that its get() runs once per component.
 */
package com.qualarel.kingspay.view.intro;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.Scheduler;

public final class IntroPresenter_Factory implements dagger.internal.Factory<LoginPresenter> {
  private final javax.inject.Provider<LoginDao> loginDaoProvider;
  private final javax.inject.Provider<UserPreferences> preferencesProvider;
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public IntroPresenter_Factory(javax.inject.Provider<LoginDao> loginDaoProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    this.loginDaoProvider = loginDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Pulls all three dependencies on each call, in constructor-argument order, and builds a new
   * presenter; the factory itself caches nothing.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        loginDaoProvider.get(),
        preferencesProvider.get(),
        schedulerProvider.get());
  }

  public static dagger.internal.Factory<LoginPresenter> create(javax.inject.Provider<LoginDao> loginDaoProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    return new IntroPresenter_Factory(loginDaoProvider, preferencesProvider, schedulerProvider);
  }
}
