/*
 * Dagger factory that returns the Observable<PaymentService> of payment service changes exposed by
 * the AddCardActivity.ActivityViews module, calling paymentServiceChanges again on every get call.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.model.PaymentService;

import dagger.internal.Factory;
import io.reactivex.Observable;

public final class AddCardModulePaymentServiceFactory implements Factory<Observable<PaymentService>> {
  private final AddCardActivity.ActivityViews module;

  public AddCardModulePaymentServiceFactory(AddCardActivity.ActivityViews module) {
    this.module = module;
  }

  @Override
  public Observable<PaymentService> get() {
    Observable<PaymentService> provided = module.paymentServiceChanges();
    // A null stream is rejected with a NullPointerException, so a presenter built through this
    // factory never receives a null payment service stream.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<PaymentService>> create(AddCardActivity.ActivityViews module) {
    return new AddCardModulePaymentServiceFactory(module);
  }
}
