/*
 * Supplies the Observable<Unit> returned by nextButtonClicks() of the views object, and
 * OtpComponentImpl passes it to OtpPresenterFactory as the first of the presenter's two Unit
 * streams.
 */
package com.qualarel.kingspay.view.payment.otp;

import io.reactivex.Observable;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObservableProvider implements Factory<Observable<Unit>> {

  private final EnterOtpActivity.OtpActivityViews activityModule;

  public ObservableProvider(EnterOtpActivity.OtpActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  public static Factory<Observable<Unit>> create(EnterOtpActivity.OtpActivityViews activityModule) {
    return new ObservableProvider(activityModule);
  }

  @Override
  public Observable<Unit> get() {
    // Each get() calls nextButtonClicks() again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
            activityModule.nextButtonClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
