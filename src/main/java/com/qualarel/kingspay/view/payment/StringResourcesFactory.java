/*
 * Supplies StringResources by asking the PaymentViewFactory module on every get(), with no
 * caching, and a null from the module becomes a NullPointerException. create() is the static entry
 * point that wraps a module in a new factory.
 */
package com.qualarel.kingspay.view.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringResourcesFactory implements Factory<StringResources> {
  private final PaymentViewFactory module;

  public StringResourcesFactory(PaymentViewFactory module) {
    this.module = module;
  }

  @Override
  public StringResources get() {
    StringResources strings = module.getStrings();
    Preconditions.checkNotNull(strings, "Cannot return null from a non-@Nullable @Provides method");
    return strings;
  }

  public static Factory<StringResources> create(PaymentViewFactory module) {
    return new StringResourcesFactory(module);
  }
}
