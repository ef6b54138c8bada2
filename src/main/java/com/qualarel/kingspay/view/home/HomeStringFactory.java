/*
 * Supplies the payment history title from the ViewHolderProvider as a String, asking the module on
 * every get and throwing NullPointerException if it returns null.
 */
package com.qualarel.kingspay.view.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeStringFactory implements Factory<String> {
  private final HomeActivity.ViewHolderProvider module;

  public HomeStringFactory(HomeActivity.ViewHolderProvider module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getPaymentHistoryTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(HomeActivity.ViewHolderProvider module) {
    return new HomeStringFactory(module);
  }
}
