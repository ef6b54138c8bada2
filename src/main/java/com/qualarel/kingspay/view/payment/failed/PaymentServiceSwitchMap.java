/*
 * Maps each PaymentService ordinal to an int: INTERSWITCH gets 1, and every other constant keeps
 * the array default of 0.
 */
package com.qualarel.kingspay.view.payment.failed;

import com.qualarel.kingspay.model.PaymentService;

public final class PaymentServiceSwitchMap {
  /**
   * Sized from PaymentService.values(), so there is one slot per constant.
   */
  public static final int[] $SwitchMap$com$qualarel$kingspay$model$PaymentService = new int[PaymentService.values().length];

  static {
    $SwitchMap$com$qualarel$kingspay$model$PaymentService[PaymentService.INTERSWITCH.ordinal()] = 1;
  }
}
