/*
 * Sets the presenter field of an EnterPinActivity through static injectPresenter; calling
 * injectMembers on an instance throws UnsupportedOperationException instead.
 */
package com.qualarel.kingspay.view.payment.pin;

import dagger.MembersInjector;

public final class EnterPinActivityMembersInjector implements MembersInjector<EnterPinActivity> {
  public static void injectPresenter(EnterPinActivity instance, EnterPinPresenter presenter) {
    instance.presenter = presenter;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(EnterPinActivity instance) {
    throw new UnsupportedOperationException();
  }
}
