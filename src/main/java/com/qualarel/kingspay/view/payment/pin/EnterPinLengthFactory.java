package com.qualarel.kingspay.view.payment.pin;

public final class EnterPinLengthFactory implements j.c.b<Integer> {
  private final EnterPinActivity.PinViews enterPinModule;

  public EnterPinLengthFactory(EnterPinActivity.PinViews enterPinModule) {
    this.enterPinModule = enterPinModule;
  }

  public static j.c.b<Integer> create(EnterPinActivity.PinViews enterPinModule) {
    return new EnterPinLengthFactory(enterPinModule);
  }

  /**
   * The limit is read from the views anew on every call; nothing is cached here.
   */
  @Override
  public Integer get() {
    return enterPinModule.getPinLimit();
  }
}
