/*
 * Dagger factory that produces a new TitleAdapterDelegate on each get(); it needs no dependencies.
 */
package com.qualarel.kingspay.view.payment.history;

import dagger.internal.Factory;

public final class PaymentFilterFactory implements Factory<TitleAdapterDelegate> {
  /**
   * A shared singleton returned by createFactory, which works because the factory holds no state.
   */
  private static final PaymentFilterFactory INSTANCE = new PaymentFilterFactory();

  @Override
  public TitleAdapterDelegate get() {
    return new TitleAdapterDelegate();
  }

  public static Factory<TitleAdapterDelegate> createFactory() {
    return INSTANCE;
  }
}
