package com.qualarel.kingspay.view.payment.pin;

import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

public final class EnterPinNumericPadFactory implements j.c.b<NumericPadPresenter2> {
  private final EnterPinActivity.PinViews enterPinModule;

  private final l.a.a_2<Integer> pinLengthProvider;

  public EnterPinNumericPadFactory(
      EnterPinActivity.PinViews enterPinModule, l.a.a_2<Integer> pinLengthProvider) {
    this.enterPinModule = enterPinModule;
    this.pinLengthProvider = pinLengthProvider;
  }

  public static j.c.b<NumericPadPresenter2> create(
      EnterPinActivity.PinViews enterPinModule, l.a.a_2<Integer> pinLengthProvider) {
    return new EnterPinNumericPadFactory(enterPinModule, pinLengthProvider);
  }

  /**
   * Each call builds a new keyboard helper from the PIN limit read at that moment. For example, a
   * limit of 4 from getPinLimit() gives a helper created with 4.
   */
  @Override
  public NumericPadPresenter2 get() {
    return j.c.c.a(
        enterPinModule.createKeyboardHelper(pinLengthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
