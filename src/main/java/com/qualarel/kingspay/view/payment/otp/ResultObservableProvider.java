package com.qualarel.kingspay.view.payment.otp;

import io.reactivex.p_2;

import kotlin.m_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies resendButtonClicks(). It has the same type as the next-button stream in
 * ObservableProvider, so the compiler cannot catch the two being swapped.
 */
public final class ResultObservableProvider implements Factory<p_2<m_2>> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public ResultObservableProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<p_2<m_2>> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new ResultObservableProvider(activityModule);
  }

  @Override
  public p_2<m_2> get() {
    return Preconditions.checkNotNull(
            activityModule.resendButtonClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
