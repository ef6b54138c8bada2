package com.qualarel.kingspay.view.payment.cvv;

import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the NumericPadPresenter2 returned by createKeyboardHelper() of the activity views; it
 * is the first CvvPresenter argument.
 */
public final class NumericPadFactory implements Factory<NumericPadPresenter2> {
  private final EnterCvvActivity.ActivityViews activityModule;

  public NumericPadFactory(EnterCvvActivity.ActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  /**
   * Calls createKeyboardHelper() on every get, keeping nothing here between calls.
   */
  @Override
  public NumericPadPresenter2 get() {
    return Preconditions.checkNotNull(
        activityModule.createKeyboardHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NumericPadPresenter2> create(EnterCvvActivity.ActivityViews activityModule) {
    return new NumericPadFactory(activityModule);
  }
}
