package com.qualarel.kingspay.view.payment.otp;

import io.reactivex.p_2;

import kotlin.m_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls nextButtonClicks() again. A null result throws a NullPointerException
 * instead of reaching the presenter.
 */
public final class ObservableProvider implements Factory<p_2<m_2>> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public ObservableProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<p_2<m_2>> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new ObservableProvider(activityModule);
  }

  @Override
  public p_2<m_2> get() {
    return Preconditions.checkNotNull(
            activityModule.nextButtonClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
