/*
 * Dagger factory that supplies the PaymentService held by
 * AddCardInterswitchPostTransactionDialogFragment.Arguments, calling getPaymentService each time
 * get is called.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.model.PaymentService;

import dagger.internal.Factory;

public final class PostTransactionPaymentServiceFactory implements Factory<PaymentService> {
  private final AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule;

  public PostTransactionPaymentServiceFactory(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    this.dialogModule = dialogModule;
  }

  @Override
  public PaymentService get() {
    PaymentService provided = dialogModule.getPaymentService();
    // A null value throws NullPointerException here, so anything built through this factory
    // receives either a non-null payment service or no object at all.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentService> create(
      AddCardInterswitchPostTransactionDialogFragment.Arguments dialogModule) {
    return new PostTransactionPaymentServiceFactory(dialogModule);
  }
}
