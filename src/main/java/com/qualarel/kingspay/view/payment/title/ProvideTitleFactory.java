/*
 * Supplies the EnterTitleModule's getPaymentId() value wherever the graph asks for a plain String.
 * get() calls the module each time and throws NullPointerException on null, so a missing value
 * fails on first use rather than at build time.
 */
package com.qualarel.kingspay.view.payment.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTitleFactory implements Factory<String> {
  private final EnterTitleFragment.EnterTitleModule enterTitleModule;

  public ProvideTitleFactory(EnterTitleFragment.EnterTitleModule enterTitleModule) {
    this.enterTitleModule = enterTitleModule;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(enterTitleModule.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(EnterTitleFragment.EnterTitleModule enterTitleModule) {
    return new ProvideTitleFactory(enterTitleModule);
  }
}
