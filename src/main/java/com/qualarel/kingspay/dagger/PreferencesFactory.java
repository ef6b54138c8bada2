/*
 * Wraps an AppModule and a LoginSession provider as a Dagger Factory of UserPreferences. get()
 * obtains a LoginSession, passes it to bindPreferences and returns the result under the interface
 * type.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.tools.preferences.LoginSession;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

/**
 * Hands out the LoginSession from implProvider as UserPreferences, through bindPreferences.
 */
public final class PreferencesFactory implements dagger.internal.Factory<UserPreferences> {
  private final AppModule appModule;

  /**
   * Resolved only inside get(), so constructing this factory never builds a session.
   */
  private final javax.inject.Provider<LoginSession> implProvider;

  public PreferencesFactory(AppModule appModule, javax.inject.Provider<LoginSession> implProvider) {
    this.appModule = appModule;
    this.implProvider = implProvider;
  }

  public static dagger.internal.Factory<UserPreferences> create(AppModule appModule, javax.inject.Provider<LoginSession> implProvider) {
    return new PreferencesFactory(appModule, implProvider);
  }

  @Override
  public UserPreferences get() {
    // The session is fetched before bindPreferences runs. A null result throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(appModule.bindPreferences(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
