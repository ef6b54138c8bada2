/*
 * Dagger factory that returns the Observable<String> of expiration date changes exposed by the
 * AddCardActivity.ActivityViews module, calling expirationDateChanges again on every get call.
 */
package com.qualarel.kingspay.view.payment.addcard;

import dagger.internal.Factory;
import io.reactivex.Observable;

public final class AddCardModuleFourthStringFactory implements Factory<Observable<String>> {
  private final AddCardActivity.ActivityViews module;

  public AddCardModuleFourthStringFactory(AddCardActivity.ActivityViews module) {
    this.module = module;
  }

  @Override
  public Observable<String> get() {
    Observable<String> provided = module.expirationDateChanges();
    // A null stream is rejected here, so the failure surfaces at injection time rather than at
    // subscription.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Observable<String>> create(AddCardActivity.ActivityViews module) {
    return new AddCardModuleFourthStringFactory(module);
  }
}
