/*
 * Supplies the payment id as a Provider<String> by calling the activity module's getPaymentId() on
 * every get(), with no caching; a null id raises NullPointerException with the message shown.
 */
package com.qualarel.kingspay.view.payment.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentStringFactory implements Factory<String> {
  private final SelectPaymentMethodActivity.ActivityModule activity;

  public PaymentStringFactory(SelectPaymentMethodActivity.ActivityModule activity) {

    this.activity = activity;
  }

    @Override
    public String get() {
        return Preconditions.checkNotNull(activity.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(SelectPaymentMethodActivity.ActivityModule activity) {
    return new PaymentStringFactory(activity);
  }
}
