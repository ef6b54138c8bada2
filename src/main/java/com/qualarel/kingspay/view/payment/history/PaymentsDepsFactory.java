/*
 * Dagger factory that produces a new SeeAllAdapterDelegate on each get(); it takes no inputs.
 */
package com.qualarel.kingspay.view.payment.history;

import dagger.internal.Factory;

public final class PaymentsDepsFactory implements Factory<SeeAllAdapterDelegate> {
  /**
   * Stateless, so createFactory returns this one shared instance.
   */
  private static final PaymentsDepsFactory INSTANCE = new PaymentsDepsFactory();

  @Override
  public SeeAllAdapterDelegate get() {
    return new SeeAllAdapterDelegate();
  }

  public static Factory<SeeAllAdapterDelegate> createFactory() {
    return INSTANCE;
  }
}
