/*
 * Builds a LoginDao from nine providers. Seven of them are resolved on every get() call, while the
 * login and API services are handed over in lazy wrappers that are resolved later. The static
 * create method and the constructor take the same parameters in the same order as get() passes
 * them to LoginDao. Each get() returns a new LoginDao.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.api.service.KingsChatService;
import com.qualarel.kingspay.tools.preferences.UserPreferences2;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;

public final class LoginDaoFactory implements Factory<LoginDao> {
  /**
   * This provider is never called by the factory itself. It is wrapped by DoubleCheck.lazy in
   * get(), which resolves it on first use and reuses that result.
   */
  private final Provider<KingsChatService> loginServiceProvider;

  /**
   * This provider is wrapped lazily in the same way as the login service, so the API service is
   * not created while the LoginDao is being built.
   */
  private final Provider<KingspayApi> apiServiceProvider;

  /**
   * The client id and scopes are read once per get() call, so each LoginDao keeps the values these
   * providers returned at that moment.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<List<String>> scopesProvider;

  /**
   * Both scheduler providers have type Provider<Scheduler>, so swapping them in the constructor or in
   * get() still compiles. Keep io before main, matching LoginDao's parameters.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<UserPreferences2> preferencesStoreProvider;

  public LoginDaoFactory(
      Provider<KingsChatService> loginServiceProvider,
      Provider<KingspayApi> apiServiceProvider,
      Provider<String> clientIdProvider,
      Provider<List<String>> scopesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<UserPreferences2> preferencesStoreProvider) {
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

  /**
   * Each call makes new lazy wrappers, so two LoginDao instances do not share one resolved login
   * service or API service through this factory.
   */
  @Override
  public LoginDao get() {
    // loginService and apiService are passed as their providers through DoubleCheck.lazy. Every other
    // argument is resolved with get() at this call.
    return new LoginDao(
        dagger.internal.DoubleCheck.lazy(loginServiceProvider),
        dagger.internal.DoubleCheck.lazy(apiServiceProvider),
        clientIdProvider.get(),
        scopesProvider.get(),
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        currencyDaosProvider.get(),
        profileDaosProvider.get(),
        preferencesStoreProvider.get());
  }

  /**
   * Calls the constructor with the arguments in the same order, so a change to the parameter list
   * has to be made in both places and in get().
   */
  public static Factory<LoginDao> create(
      Provider<KingsChatService> loginServiceProvider,
      Provider<KingspayApi> apiServiceProvider,
      Provider<String> clientIdProvider,
      Provider<List<String>> scopesProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<UserPreferences2> preferencesStoreProvider) {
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
