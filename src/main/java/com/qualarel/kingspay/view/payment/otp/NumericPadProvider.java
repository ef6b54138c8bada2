/*
 * Supplies the NumericKeyboardHelper for the OTP screen by calling createKeyboardHelper() on the
 * views object at every get(), so nothing is cached here.
 */
package com.qualarel.kingspay.view.payment.otp;

import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NumericPadProvider implements Factory<NumericKeyboardHelper> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public NumericPadProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<NumericKeyboardHelper> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new NumericPadProvider(activityModule);
  }

  @Override
  public NumericKeyboardHelper get() {
    // A null from createKeyboardHelper() stops here with a NullPointerException carrying the
    // message below, so it never reaches the presenter.
    return Preconditions.checkNotNull(
        activityModule.createKeyboardHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
