/*
 * Creates a ConfirmLoginViaKingsChatPresenter from providers of user preferences, profile DAOs and
 * a scheduler. DaggerConfirmLoginViaKingsChatComponent wraps it in DoubleCheck, so the presenter
 * is built once per component.
 */
package com.qualarel.kingspay.view.intro.confirm;

import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.Scheduler;

public final class ConfirmLoginViaKingsChatPresenter_Factory implements dagger.internal.Factory<ConfirmLoginViaKingsChatPresenter> {
  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;
  private final javax.inject.Provider<ProfileDaos> profileDaosProvider;
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public ConfirmLoginViaKingsChatPresenter_Factory(javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<ProfileDaos> profileDaosProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Reads the three providers on every call, in constructor order, and returns a new presenter.
   * Nothing is cached at this level, so repeated calls without the DoubleCheck wrapper would yield
   * distinct presenters.
   */
  @Override
  public ConfirmLoginViaKingsChatPresenter get() {
    return new ConfirmLoginViaKingsChatPresenter(
        userPreferencesProvider.get(),
        profileDaosProvider.get(),
        schedulerProvider.get());
  }

  public static dagger.internal.Factory<ConfirmLoginViaKingsChatPresenter> create(javax.inject.Provider<UserPreferences> userPreferencesProvider, javax.inject.Provider<ProfileDaos> profileDaosProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    return new ConfirmLoginViaKingsChatPresenter_Factory(userPreferencesProvider, profileDaosProvider, schedulerProvider);
  }
}
