/*
 * Dagger factory that supplies the String returned by getAppName on
 * AddCardInterswitchSettingsDialogFragment.Module, read again on each get call.
 */
package com.qualarel.kingspay.view.payment.addcard;

import dagger.internal.Factory;

public final class InterswitchStringFactory implements Factory<String> {
  private final AddCardInterswitchSettingsDialogFragment.Module module;

  public InterswitchStringFactory(AddCardInterswitchSettingsDialogFragment.Module module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.getAppName();
    // A null name throws NullPointerException, since the providing method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(AddCardInterswitchSettingsDialogFragment.Module module) {
    return new InterswitchStringFactory(module);
  }
}
