/*
 * Adapts EnterTitleModule.provideRenewalTextFormatter() into a Factory of TitleFormatter. Every
 * get() calls the module again, so whether callers share one formatter depends on the module. A
 * null result throws NullPointerException.
 */
package com.qualarel.kingspay.view.payment.title;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFormatterFactory implements Factory<TitleFormatter> {
  private final EnterTitleFragment.EnterTitleModule enterTitleModule;

  public ProvideFormatterFactory(EnterTitleFragment.EnterTitleModule enterTitleModule) {
    this.enterTitleModule = enterTitleModule;
  }

  @Override
  public TitleFormatter get() {
    return Preconditions.checkNotNull(enterTitleModule.provideRenewalTextFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TitleFormatter> create(EnterTitleFragment.EnterTitleModule enterTitleModule) {
    return new ProvideFormatterFactory(enterTitleModule);
  }
}
