/*
 * Dagger factory that produces a new EmptyAdapterDelegate on each get(); it takes no inputs.
 */
package com.qualarel.kingspay.view.payment.history;

import dagger.internal.Factory;

public final class PaymentDataFactory implements Factory<EmptyAdapterDelegate> {
  /**
   * One shared instance is enough because the factory has no state.
   */
  private static final PaymentDataFactory INSTANCE = new PaymentDataFactory();

  @Override
  public EmptyAdapterDelegate get() {
    return new EmptyAdapterDelegate();
  }

  public static Factory<EmptyAdapterDelegate> createFactory() {
    return INSTANCE;
  }
}
