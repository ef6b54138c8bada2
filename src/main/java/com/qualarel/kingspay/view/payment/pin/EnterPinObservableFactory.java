/*
 * Hands out the Observable<Unit> that PinViews.nextClicks() returns, calling nextClicks() again on
 * each get(); EnterPinComponentImpl passes this factory to the presenter factory as its first
 * argument.
 */
package com.qualarel.kingspay.view.payment.pin;

import io.reactivex.Observable;

import kotlin.Unit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterPinObservableFactory implements Factory<Observable<Unit>> {
  private final EnterPinActivity.PinViews enterPinModule;

  public EnterPinObservableFactory(EnterPinActivity.PinViews enterPinModule) {
    this.enterPinModule = enterPinModule;
  }

  public static Factory<Observable<Unit>> create(EnterPinActivity.PinViews enterPinModule) {
    return new EnterPinObservableFactory(enterPinModule);
  }

  @Override
  public Observable<Unit> get() {
    // A null from nextClicks() fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        enterPinModule.nextClicks(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
