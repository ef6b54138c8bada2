/*
 * Supplies the payment id String from the fragment args on each get(), throwing
 * NullPointerException when getPaymentId returns null.
 */
package com.qualarel.kingspay.view.payment.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectInstitutionStringFactory implements Factory<String> {
  private final SelectInstitutionFragment.PaymentArgs module;

  public SelectInstitutionStringFactory(SelectInstitutionFragment.PaymentArgs module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The only user in this graph is the presenter factory behind DoubleCheck, so this runs once
    // per component, when the presenter is first built.
    return Preconditions.checkNotNull(module.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SelectInstitutionFragment.PaymentArgs module) {
    return new SelectInstitutionStringFactory(module);
  }
}
