/*
 * Dagger factory that gets the settings currency name formatter from the module passed in at
 * construction. It calls the module again on every get() and throws NullPointerException with a
 * message if the module returns null.
 */
package com.qualarel.kingspay.view.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCurrencyNameFormatterFactory
    implements Factory<SettingsPresenter.CurrencyNameFormatter> {
  private final SettingsActivity.SettingsModule module;

  public ProvideCurrencyNameFormatterFactory(SettingsActivity.SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsPresenter.CurrencyNameFormatter get() {
    return Preconditions.checkNotNull(
        module.provideCurrencyNameFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter.CurrencyNameFormatter> create(
      SettingsActivity.SettingsModule module) {
    return new ProvideCurrencyNameFormatterFactory(module);
  }
}
