/*
 * Dagger factory that returns the Observable<Unit> of save clicks from the
 * AddCardActivity.ActivityViews module; each Unit marks a click and carries no data.
 */
package com.qualarel.kingspay.view.payment.addcard;

import dagger.internal.Factory;
import io.reactivex.Observable;
import kotlin.Unit;

public final class AddCardModuleUnitFactory implements Factory<Observable<Unit>> {
  private final AddCardActivity.ActivityViews module;

  public AddCardModuleUnitFactory(AddCardActivity.ActivityViews module) {
    this.module = module;
  }

  @Override
  public Observable<Unit> get() {
    Observable<Unit> provided = module.saveClicks();
    // A null stream throws NullPointerException here instead of failing later at subscription.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<Unit>> create(AddCardActivity.ActivityViews module) {
    return new AddCardModuleUnitFactory(module);
  }
}
