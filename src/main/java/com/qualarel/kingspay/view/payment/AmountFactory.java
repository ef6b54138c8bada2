/*
 * Supplies an AmountFormatter by asking the PaymentViewFactory module on every get(), with no
 * caching. A null from the module raises a NullPointerException instead of being passed on;
 * create() wraps a module in a new factory.
 */
package com.qualarel.kingspay.view.payment;

import com.qualarel.kingspay.view.payment.amount.AmountFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AmountFactory implements Factory<AmountFormatter> {
  private final PaymentViewFactory module;

  public AmountFactory(PaymentViewFactory module) {
    this.module = module;
  }

  @Override
  public AmountFormatter get() {
    AmountFormatter formatter = module.getAmountFormatter();
    Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }

  public static Factory<AmountFormatter> create(PaymentViewFactory module) {
    return new AmountFactory(module);
  }
}
