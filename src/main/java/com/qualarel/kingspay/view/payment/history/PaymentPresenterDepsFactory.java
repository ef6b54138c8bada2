/*
 * Dagger factory that produces a new ProgressAdapterDelegate on each get(); it takes no inputs.
 */
package com.qualarel.kingspay.view.payment.history;

import dagger.internal.Factory;

public final class PaymentPresenterDepsFactory implements Factory<ProgressAdapterDelegate> {
  /**
   * Stateless, so createFactory hands back this one shared instance.
   */
  private static final PaymentPresenterDepsFactory INSTANCE = new PaymentPresenterDepsFactory();

  @Override
  public ProgressAdapterDelegate get() {
    return new ProgressAdapterDelegate();
  }

  public static Factory<ProgressAdapterDelegate> createFactory() {
    return INSTANCE;
  }
}
