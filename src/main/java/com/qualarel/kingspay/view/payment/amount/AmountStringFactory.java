/*
 * Supplies the payment id from PaymentArguments as a Dagger String binding.
 */
package com.qualarel.kingspay.view.payment.amount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmountStringFactory implements Factory<String> {
  private final AmountNumericFragment.PaymentArguments module;

  public AmountStringFactory(AmountNumericFragment.PaymentArguments module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Reads getPaymentId on every call and throws NullPointerException with this message when it
    // returns null.
    return Preconditions.checkNotNull(
        module.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AmountNumericFragment.PaymentArguments module) {
    return new AmountStringFactory(module);
  }
}
