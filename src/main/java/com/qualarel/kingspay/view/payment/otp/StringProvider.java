/*
 * Supplies the String from getTransactionId() of the views object on each get() and throws
 * NullPointerException if it is null, so the presenter always receives a non-null value.
 */
package com.qualarel.kingspay.view.payment.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public StringProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<String> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new StringProvider(activityModule);
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        activityModule.getTransactionId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
