/*
 * Supplies the presenter's String argument, the payment id, taken from the intent arguments on
 * each get. A null id throws NullPointerException with a fixed message, which surfaces when the
 * presenter is first built.
 */
package com.qualarel.kingspay.view.payment.success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentStringProvider implements Factory<String> {
  private final PaymentSuccessfulActivity.IntentArguments intentArguments;

  public PaymentStringProvider(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    this.intentArguments = intentArguments;
  }

  public static Factory<String> create(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    return new PaymentStringProvider(intentArguments);
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(intentArguments.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
