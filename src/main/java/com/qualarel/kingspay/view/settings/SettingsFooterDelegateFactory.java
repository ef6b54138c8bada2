/*
 * Dagger factory that builds a new SettingsFooterDelegate on every get(). It fetches the context
 * from its provider at that moment, not when the factory is created.
 */
package com.qualarel.kingspay.view.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFooterDelegateFactory
    implements Factory<SettingsFooterDelegate> {
  private final Provider<Context> contextProvider;

  public SettingsFooterDelegateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsFooterDelegate get() {
    return new SettingsFooterDelegate(contextProvider.get());
  }

  public static Factory<SettingsFooterDelegate> create(
      Provider<Context> contextProvider) {
    return new SettingsFooterDelegateFactory(contextProvider);
  }
}
