package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.ApiService;
import com.qualarel.kingspay.api.service.LoginService;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import io.reactivex.x;
import j.c.Factory;
import java.util.List;
import l.a.Provider;

/**
 * Builds a new LoginDao on every get() and caches nothing, so each call yields a distinct
 * instance.
 */
public final class LoginDaoFactory implements Factory<LoginDao> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<String> clientIdProvider;

  private final Provider<List<String>> scopesProvider;

  /**
   * Both scheduler providers have type Provider<x>, so swapping them in the constructor or in
   * get() still compiles. Keep io before main, matching LoginDao's parameters.
   */
  private final Provider<x> ioSchedulerProvider;

  private final Provider<x> mainSchedulerProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<UserPreferences> preferencesStoreProvider;

  public LoginDaoFactory(
      Provider<LoginService> loginServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<String> clientIdProvider,
      Provider<List<String>> scopesProvider,
      Provider<x> ioSchedulerProvider,
      Provider<x> mainSchedulerProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<UserPreferences> preferencesStoreProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.clientIdProvider = clientIdProvider;
    this.scopesProvider = scopesProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
  }

  @Override
  public LoginDao get() {
    // loginService and apiService are passed as their providers through j.c.a_2.a. Every other
    // argument is resolved with get() at this call.
    return new LoginDao(
        j.c.a_2.a(loginServiceProvider),
        j.c.a_2.a(apiServiceProvider),
        clientIdProvider.get(),
        scopesProvider.get(),
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        currencyDaosProvider.get(),
        profileDaosProvider.get(),
        preferencesStoreProvider.get());
  }

  /**
   * Same as the constructor. Arguments are stored unresolved, so no provider runs until get().
   */
  public static Factory<LoginDao> create(
      Provider<LoginService> loginServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<String> clientIdProvider,
      Provider<List<String>> scopesProvider,
      Provider<x> ioSchedulerProvider,
      Provider<x> mainSchedulerProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<UserPreferences> preferencesStoreProvider) {
    return new LoginDaoFactory(
        loginServiceProvider,
        apiServiceProvider,
        clientIdProvider,
        scopesProvider,
        ioSchedulerProvider,
        mainSchedulerProvider,
        currencyDaosProvider,
        profileDaosProvider,
        preferencesStoreProvider);
  }
}
