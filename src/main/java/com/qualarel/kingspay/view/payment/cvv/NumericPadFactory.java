package com.qualarel.kingspay.view.payment.cvv;

import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

/**
 * Supplies the NumericPadPresenter2 returned by createKeyboardHelper() of the activity views; it
 * is the first CvvPresenter argument.
 */
public final class NumericPadFactory implements j.c.b<NumericPadPresenter2> {
  private final EnterCvvActivity.ActivityViews activityModule;

  public NumericPadFactory(EnterCvvActivity.ActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  /**
   * Calls createKeyboardHelper() on every get, keeping nothing here between calls.
   */
  @Override
  public NumericPadPresenter2 get() {
    return j.c.c.a(
        activityModule.createKeyboardHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static j.c.b<NumericPadPresenter2> create(EnterCvvActivity.ActivityViews activityModule) {
    return new NumericPadFactory(activityModule);
  }
}
