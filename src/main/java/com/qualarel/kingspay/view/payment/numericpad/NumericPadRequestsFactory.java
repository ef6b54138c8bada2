/*
 * Adapts DonateLinkHandler.paymentInfoObservable() to a Factory of SuperUserRenewalData
 * observables. Each get() asks the module again and throws NullPointerException with the @Provides
 * message if the module returns null.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NumericPadRequestsFactory implements Factory<Observable<SuperUserRenewalData>> {
  private final DonateLinkHandler module;

  public NumericPadRequestsFactory(DonateLinkHandler module) {
    this.module = module;
  }

  @Override
  public Observable<SuperUserRenewalData> get() {
    Observable<SuperUserRenewalData> paymentInfoObservable = module.paymentInfoObservable();
    Preconditions.checkNotNull(paymentInfoObservable, "Cannot return null from a non-@Nullable @Provides method");
    return paymentInfoObservable;
  }

  /**
   * Each call makes a new factory bound to the given module.
   */
  public static Factory<Observable<SuperUserRenewalData>> create(DonateLinkHandler module) {
    return new NumericPadRequestsFactory(module);
  }
}
