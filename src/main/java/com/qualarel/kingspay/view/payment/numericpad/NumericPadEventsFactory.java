/*
 * Adapts DonateLinkHandler.donateDataObservable() to a Factory. Every get() calls the module
 * again, with no caching, and throws NullPointerException if the module returns null.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NumericPadEventsFactory implements Factory<Observable<DonateData>> {
  private final DonateLinkHandler module;

  public NumericPadEventsFactory(DonateLinkHandler module) {
    this.module = module;
  }

  @Override
  public Observable<DonateData> get() {
    Observable<DonateData> donateDataObservable = module.donateDataObservable();
    Preconditions.checkNotNull(donateDataObservable, "Cannot return null from a non-@Nullable @Provides method");
    return donateDataObservable;
  }

  /**
   * Static alternative to the constructor; each call makes a new factory bound to the given
   * module.
   */
  public static Factory<Observable<DonateData>> create(DonateLinkHandler module) {
    return new NumericPadEventsFactory(module);
  }
}
