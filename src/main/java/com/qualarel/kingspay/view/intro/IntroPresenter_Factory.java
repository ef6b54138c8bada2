package com.qualarel.kingspay.view.intro;

import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.x;

/**
 * Builds a LoginPresenter from three providers that it holds by reference. None of them is read
 * until get() runs.
 */
public final class IntroPresenter_Factory implements j.c.b<LoginPresenter> {
  private final l.a.a_2<LoginDao> loginDaoProvider;
  private final l.a.a_2<UserPreferences> preferencesProvider;
  private final l.a.a_2<x> schedulerProvider;

  public IntroPresenter_Factory(l.a.a_2<LoginDao> loginDaoProvider, l.a.a_2<UserPreferences> preferencesProvider, l.a.a_2<x> schedulerProvider) {
    this.loginDaoProvider = loginDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call constructs a new presenter and asks each provider once, in constructor order: login
   * DAO, preferences, scheduler.
   */
  @Override
  public LoginPresenter get() {
    return new LoginPresenter(
        loginDaoProvider.get(),
        preferencesProvider.get(),
        schedulerProvider.get());
  }

  public static j.c.b<LoginPresenter> create(l.a.a_2<LoginDao> loginDaoProvider, l.a.a_2<UserPreferences> preferencesProvider, l.a.a_2<x> schedulerProvider) {
    return new IntroPresenter_Factory(loginDaoProvider, preferencesProvider, schedulerProvider);
  }
}
