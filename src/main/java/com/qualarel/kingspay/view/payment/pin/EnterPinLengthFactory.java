/*
 * Supplies the Integer from PinViews.getPinLimit(), calling it anew on every get() with no
 * caching; EnterPinComponentImpl feeds it to both the keypad and presenter factories.
 */
package com.qualarel.kingspay.view.payment.pin;

import dagger.internal.Factory;

public final class EnterPinLengthFactory implements Factory<Integer> {
  private final EnterPinActivity.PinViews enterPinModule;

  public EnterPinLengthFactory(EnterPinActivity.PinViews enterPinModule) {
    this.enterPinModule = enterPinModule;
  }

  public static Factory<Integer> create(EnterPinActivity.PinViews enterPinModule) {
    return new EnterPinLengthFactory(enterPinModule);
  }

  @Override
  public Integer get() {
    return enterPinModule.getPinLimit();
  }
}
