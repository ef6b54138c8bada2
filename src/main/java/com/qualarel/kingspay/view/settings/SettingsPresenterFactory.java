/*
 * Dagger factory that builds the settings presenter from six providers: profile, currency and card
 * data access, user preferences, the currency name formatter and the main scheduler. The providers
 * are stored at construction but resolved only inside get(), so each call creates a new
 * SettingsPresenter from whatever each provider returns at that time. Unlike the module-backed
 * factories, this one checks nothing for null, so a null from a provider goes straight to the
 * constructor.
 */
package com.qualarel.kingspay.view.settings;

import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<CardDaos> cardDaosProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SettingsPresenter.CurrencyNameFormatter> currencyNameFormatterProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SettingsPresenterFactory(
      Provider<ProfileDaos> profileDaosProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<CardDaos> cardDaosProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SettingsPresenter.CurrencyNameFormatter> currencyNameFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.profileDaosProvider = profileDaosProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.cardDaosProvider = cardDaosProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.currencyNameFormatterProvider = currencyNameFormatterProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The arguments are passed by position, so their order must match the SettingsPresenter
    // constructor's parameter order.
    return new SettingsPresenter(
        profileDaosProvider.get(),
        currencyDaosProvider.get(),
        cardDaosProvider.get(),
        userPreferencesProvider.get(),
        currencyNameFormatterProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so any scoping must be
   * applied around the returned factory.
   */
  public static Factory<SettingsPresenter> create(
      Provider<ProfileDaos> profileDaosProvider,
      Provider<CurrencyDaos> currencyDaosProvider,
      Provider<CardDaos> cardDaosProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SettingsPresenter.CurrencyNameFormatter> currencyNameFormatterProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new SettingsPresenterFactory(
        profileDaosProvider,
        currencyDaosProvider,
        cardDaosProvider,
        userPreferencesProvider,
        currencyNameFormatterProvider,
        mainSchedulerProvider);
  }
}
