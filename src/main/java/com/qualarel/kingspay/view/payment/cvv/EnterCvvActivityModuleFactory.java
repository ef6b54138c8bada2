/*
 * Dagger factory that supplies the Observable<Unit> that CvvPresenter takes second. Each time
 * get() runs, it calls cvvNextClicks() on the activity views, and it throws NullPointerException
 * with the shown message if that returns null.
 */
package com.qualarel.kingspay.view.payment.cvv;

import io.reactivex.Observable;

import kotlin.Unit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterCvvActivityModuleFactory implements Factory<Observable<Unit>> {
  private final EnterCvvActivity.ActivityViews activityModule;

  public EnterCvvActivityModuleFactory(EnterCvvActivity.ActivityViews activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public Observable<Unit> get() {
    return Preconditions.checkNotNull(
        activityModule.cvvNextClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<Unit>> create(EnterCvvActivity.ActivityViews activityModule) {
    return new EnterCvvActivityModuleFactory(activityModule);
  }
}
