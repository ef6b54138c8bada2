/*
 * Wraps the activity views as a Provider so that the CVV component can pass the keyboard helper
 * lazily into the presenter factory.
 */
package com.qualarel.kingspay.view.payment.cvv;

import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NumericKeyboardHelper returned by createKeyboardHelper() of the activity views; it
 * is the first CvvPresenter argument.
 */
public final class NumericPadFactory implements Factory<NumericKeyboardHelper> {
  private final EnterCvvActivity.ActivityViews activityModule;

  public NumericPadFactory(EnterCvvActivity.ActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  /**
   * Calls createKeyboardHelper() anew on every get(). A null result becomes a NullPointerException
   * with the shown message rather than a null presenter argument.
   */
  @Override
  public NumericKeyboardHelper get() {
    return Preconditions.checkNotNull(
        activityModule.createKeyboardHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NumericKeyboardHelper> create(EnterCvvActivity.ActivityViews activityModule) {
    return new NumericPadFactory(activityModule);
  }
}
