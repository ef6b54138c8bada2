/*
 * Supplies the payment id to the confirmation graph. It re-reads providesPaymentId from the args
 * on each get() and throws NullPointerException if the result is null; it caches nothing, so every
 * caller triggers a fresh read.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentConfirmationStringFactory implements Factory<String> {
  private final PaymentConfirmationFragment.PaymentArgs module;

  public PaymentConfirmationStringFactory(PaymentConfirmationFragment.PaymentArgs module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providesPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PaymentConfirmationFragment.PaymentArgs module) {
    return new PaymentConfirmationStringFactory(module);
  }
}
