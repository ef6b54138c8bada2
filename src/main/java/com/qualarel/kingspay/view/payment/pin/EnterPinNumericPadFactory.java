/*
 * Creates a NumericKeyboardHelper by first reading the Integer from the limit provider and passing
 * it to PinViews.createKeyboardHelper. Each get() repeats both steps, so every call yields
 * whatever createKeyboardHelper returns for the limit at that moment.
 */
package com.qualarel.kingspay.view.payment.pin;

import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterPinNumericPadFactory implements Factory<NumericKeyboardHelper> {
  private final EnterPinActivity.PinViews enterPinModule;

  private final Provider<Integer> pinLengthProvider;

  public EnterPinNumericPadFactory(
      EnterPinActivity.PinViews enterPinModule, Provider<Integer> pinLengthProvider) {
    this.enterPinModule = enterPinModule;
    this.pinLengthProvider = pinLengthProvider;
  }

  public static Factory<NumericKeyboardHelper> create(
      EnterPinActivity.PinViews enterPinModule, Provider<Integer> pinLengthProvider) {
    return new EnterPinNumericPadFactory(enterPinModule, pinLengthProvider);
  }

  @Override
  public NumericKeyboardHelper get() {
    // A null from createKeyboardHelper becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        enterPinModule.createKeyboardHelper(pinLengthProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
