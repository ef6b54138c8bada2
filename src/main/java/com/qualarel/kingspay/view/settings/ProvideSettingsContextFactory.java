/*
 * Dagger factory that exposes the settings module's context as the Context binding. Each get()
 * calls module.getContext() again and throws NullPointerException if it returns null.
 */
package com.qualarel.kingspay.view.settings;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsContextFactory implements Factory<Context> {
  private final SettingsActivity.SettingsModule module;

  public ProvideSettingsContextFactory(SettingsActivity.SettingsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SettingsActivity.SettingsModule module) {
    return new ProvideSettingsContextFactory(module);
  }
}
