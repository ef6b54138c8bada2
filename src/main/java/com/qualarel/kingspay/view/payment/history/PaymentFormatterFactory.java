/*
 * Dagger factory that obtains the Long-to-String formatter from the payment history module; the
 * component then scopes it to one instance.
 */
package com.qualarel.kingspay.view.payment.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

public final class PaymentFormatterFactory implements Factory<Function1<Long, String>> {
  private final PaymentHistoryActivity.PaymentHistoryModule module;

  public PaymentFormatterFactory(PaymentHistoryActivity.PaymentHistoryModule module) {
    this.module = module;
  }

  @Override
  public Function1<Long, String> get() {
    // Calls dateTitleFormatter() on every get(); a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.dateTitleFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Function1<Long, String>> createFactory(
    PaymentHistoryActivity.PaymentHistoryModule module) {
    return new PaymentFormatterFactory(module);
  }
}
