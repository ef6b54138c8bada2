/*
 * Supplies the id string by calling the payment activity module's id() on every get(). A null id
 * raises a NullPointerException, so the presenter is never built with a null id.
 */
package com.qualarel.kingspay.view.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final PaymentActivity.PaymentActivityModule module;

  public StringFactory(PaymentActivity.PaymentActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String id = module.id();
    Preconditions.checkNotNull(id, "Cannot return null from a non-@Nullable @Provides method");
    return id;
  }

  public static Factory<String> create(PaymentActivity.PaymentActivityModule module) {
    return new StringFactory(module);
  }
}
