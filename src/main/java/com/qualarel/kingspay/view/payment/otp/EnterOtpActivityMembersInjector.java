package com.qualarel.kingspay.view.payment.otp;

import dagger.MembersInjector;

public final class EnterOtpActivityMembersInjector implements MembersInjector<EnterOtpActivity> {

  /**
   * Overwrites any earlier presenter. The field must stay non-private for this same-package
   * assignment.
   */
  public static void injectPresenter(EnterOtpActivity instance, OtpPresenter presenter) {
    instance.presenter = presenter;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(EnterOtpActivity instance) {
    throw new UnsupportedOperationException();
  }
}
