/*
 * Sets the presenter field of EnterEmailActivity through the static injectPresenter. The interface
 * method injectMembers always throws UnsupportedOperationException, so callers must use the static
 * method.
 */
package com.qualarel.kingspay.view.payment.enteremail;

import dagger.MembersInjector;

public final class EnterEmailActivityInjector implements MembersInjector<EnterEmailActivity> {
  public static void injectPresenter(EnterEmailActivity instance, EnterEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(EnterEmailActivity instance) {
    throw new UnsupportedOperationException();
  }
}
