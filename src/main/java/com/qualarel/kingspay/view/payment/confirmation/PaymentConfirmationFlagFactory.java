/*
 * Supplies the Boolean flag for the confirmation presenter by reading providesIsAddingCard from
 * the fragment args on every get(), autoboxing the result, with no caching.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import dagger.internal.Factory;

public final class PaymentConfirmationFlagFactory implements Factory<Boolean> {
  private final PaymentConfirmationFragment.PaymentArgs module;

  public PaymentConfirmationFlagFactory(PaymentConfirmationFragment.PaymentArgs module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.providesIsAddingCard();
  }

  public static Factory<Boolean> create(PaymentConfirmationFragment.PaymentArgs module) {
    return new PaymentConfirmationFlagFactory(module);
  }
}
