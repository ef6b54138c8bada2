package com.qualarel.kingspay.view.intro.confirm;

import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.x;

/**
 * Holds only provider references. The preferences, profile DAOs and scheduler are read when get()
 * runs, not when the factory is created.
 */
public final class ConfirmLoginViaKingsChatPresenter_Factory implements j.c.b<ConfirmLoginViaKingsChatPresenter> {
  private final l.a.a_2<UserPreferences> userPreferencesProvider;
  private final l.a.a_2<ProfileDaos> profileDaosProvider;
  private final l.a.a_2<x> schedulerProvider;

  public ConfirmLoginViaKingsChatPresenter_Factory(l.a.a_2<UserPreferences> userPreferencesProvider, l.a.a_2<ProfileDaos> profileDaosProvider, l.a.a_2<x> schedulerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Every call constructs a new presenter and asks each provider once. The argument order must
   * stay preferences, profile DAOs, scheduler to match the presenter constructor.
   */
  @Override
  public ConfirmLoginViaKingsChatPresenter get() {
    return new ConfirmLoginViaKingsChatPresenter(
        userPreferencesProvider.get(),
        profileDaosProvider.get(),
        schedulerProvider.get());
  }

  public static j.c.b<ConfirmLoginViaKingsChatPresenter> create(l.a.a_2<UserPreferences> userPreferencesProvider, l.a.a_2<ProfileDaos> profileDaosProvider, l.a.a_2<x> schedulerProvider) {
    return new ConfirmLoginViaKingsChatPresenter_Factory(userPreferencesProvider, profileDaosProvider, schedulerProvider);
  }
}
