/*
 * Supplies the presenter's Boolean argument by reading getAddingCard from the intent arguments it
 * was built with; each get call reads it again, with nothing cached here.
 */
package com.qualarel.kingspay.view.payment.success;

import dagger.internal.Factory;

public final class BooleanProvider implements Factory<Boolean> {
  private final PaymentSuccessfulActivity.IntentArguments intentArguments;

  public BooleanProvider(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    this.intentArguments = intentArguments;
  }

  public static Factory<Boolean> create(PaymentSuccessfulActivity.IntentArguments intentArguments) {
    return new BooleanProvider(intentArguments);
  }

  @Override
  public Boolean get() {
    return intentArguments.getAddingCard();
  }
}
