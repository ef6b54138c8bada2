package com.qualarel.kingspay.view.payment;

import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

/**
 * Each get() asks the module for getAmountFormatter() again. No formatter is kept by this factory.
 */
public final class AmountFactory implements j.c.b<AmountFormatter> {
  private final PaymentViewFactory module;

  public AmountFactory(PaymentViewFactory module) {
    this.module = module;
  }

  @Override
  public AmountFormatter get() {
    AmountFormatter formatter = module.getAmountFormatter();
    j.c.c.a(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }

  public static j.c.b<AmountFormatter> create(PaymentViewFactory module) {
    return new AmountFactory(module);
  }
}
