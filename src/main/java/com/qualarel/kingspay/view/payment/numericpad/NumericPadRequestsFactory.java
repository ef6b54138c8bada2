package com.qualarel.kingspay.view.payment.numericpad;

import io.reactivex.p_2;

/**
 * Supplies the SuperUserRenewalData stream from the module's paymentInfoObservable on each get().
 * No value is held between calls, and NumericPadComponentImpl reads the module directly.
 */
public final class NumericPadRequestsFactory implements j.c.b<p_2<SuperUserRenewalData>> {
  private final DonateLinkHandler module;

  public NumericPadRequestsFactory(DonateLinkHandler module) {
    this.module = module;
  }

  @Override
  public p_2<SuperUserRenewalData> get() {
    p_2<SuperUserRenewalData> paymentInfoObservable = module.paymentInfoObservable();
    j.c.c.a(paymentInfoObservable, "Cannot return null from a non-@Nullable @Provides method");
    return paymentInfoObservable;
  }

  public static j.c.b<p_2<SuperUserRenewalData>> create(DonateLinkHandler module) {
    return new NumericPadRequestsFactory(module);
  }
}
