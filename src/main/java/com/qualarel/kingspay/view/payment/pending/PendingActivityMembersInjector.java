package com.qualarel.kingspay.view.payment.pending;

public final class PendingActivityMembersInjector implements j.b<PendingActivity> {
  /**
   * Writes the field directly, so the activity's presenter field must be visible within this
   * package.
   */
  public static void injectPresenter(PendingActivity instance, PendingPresenter presenter) {
    instance.presenter = presenter;
  }
}
