package com.qualarel.kingspay.view.payment.numericpad;

import io.reactivex.p_2;

/**
 * Supplies the donate-data stream by asking the module on every get(). Nothing is held between
 * calls, and NumericPadComponentImpl calls the module directly instead.
 */
public final class NumericPadEventsFactory implements j.c.b<p_2<DonateData>> {
  private final DonateLinkHandler module;

  public NumericPadEventsFactory(DonateLinkHandler module) {
    this.module = module;
  }

  @Override
  public p_2<DonateData> get() {
    p_2<DonateData> donateDataObservable = module.donateDataObservable();
    j.c.c.a(donateDataObservable, "Cannot return null from a non-@Nullable @Provides method");
    return donateDataObservable;
  }

  public static j.c.b<p_2<DonateData>> create(DonateLinkHandler module) {
    return new NumericPadEventsFactory(module);
  }
}
