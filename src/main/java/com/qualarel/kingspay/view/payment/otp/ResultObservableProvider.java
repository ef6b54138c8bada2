/*
 * Supplies the Observable<Unit> from resendButtonClicks() of the views object, calling it anew on
 * each get() and throwing NullPointerException if it returns null; OtpComponentImpl passes it to
 * the presenter factory as the second Unit stream.
 */
package com.qualarel.kingspay.view.payment.otp;

import io.reactivex.Observable;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultObservableProvider implements Factory<Observable<Unit>> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public ResultObservableProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<Observable<Unit>> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new ResultObservableProvider(activityModule);
  }

  @Override
  public Observable<Unit> get() {
    return Preconditions.checkNotNull(
            activityModule.resendButtonClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
