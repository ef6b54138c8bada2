/*
 * Supplies the Boolean dependency for the institution presenter by reading getEnabled from the
 * fragment args on every get(), with no caching and no null check.
 */
package com.qualarel.kingspay.view.payment.code;

import dagger.internal.Factory;

public final class SelectInstitutionFlagFactory implements Factory<Boolean> {
  private final SelectInstitutionFragment.PaymentArgs module;

  public SelectInstitutionFlagFactory(SelectInstitutionFragment.PaymentArgs module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.getEnabled();
  }

  public static Factory<Boolean> create(SelectInstitutionFragment.PaymentArgs module) {
    return new SelectInstitutionFlagFactory(module);
  }
}
