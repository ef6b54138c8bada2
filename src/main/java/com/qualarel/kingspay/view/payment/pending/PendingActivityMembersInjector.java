package com.qualarel.kingspay.view.payment.pending;

import dagger.MembersInjector;

public final class PendingActivityMembersInjector implements MembersInjector<PendingActivity> {
  /**
   * Writes the field directly, so the activity's presenter field must be visible within this
   * package.
   */
  public static void injectPresenter(PendingActivity instance, PendingPresenter presenter) {
    instance.presenter = presenter;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(PendingActivity instance) {
    throw new UnsupportedOperationException();
  }
}
