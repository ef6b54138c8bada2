/*
 * Supplies the payment id from a PaymentIdReader as a String dependency, reading it again on each
 * get().
 */
package com.qualarel.kingspay.view.payment.failed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {
  private final PaymentFailedActivity.PaymentIdReader module;

  public StringProvider(PaymentFailedActivity.PaymentIdReader module) {
    this.module = module;
  }

  public static Factory<String> create(PaymentFailedActivity.PaymentIdReader module) {
    return new StringProvider(module);
  }

  @Override
  public String get() {
    // A null id throws NullPointerException with this message rather than being passed on to the
    // presenter.
    return Preconditions.checkNotNull(module.getPaymentId(),"Cannot return null from a non-@Nullable @Provides method");
  }
}
