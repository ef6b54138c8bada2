/*
 * Dagger factory for the settings option holder manager: create() always returns the same shared
 * factory object, while get() constructs a new OptionHolderManager on every call.
 */
package com.qualarel.kingspay.view.settings;

import dagger.internal.Factory;

public final class OptionHolderManagerFactory
    implements Factory<SettingsHolderManagers.OptionHolderManager> {
  private static final OptionHolderManagerFactory INSTANCE =
      new OptionHolderManagerFactory();

  @Override
  public SettingsHolderManagers.OptionHolderManager get() {
    return new SettingsHolderManagers.OptionHolderManager();
  }

  public static Factory<SettingsHolderManagers.OptionHolderManager> create() {
    return INSTANCE;
  }
}
