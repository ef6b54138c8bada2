package com.qualarel.kingspay.view.payment.otp;

public final class EnterOtpActivityMembersInjector implements j.b<EnterOtpActivity> {

  /**
   * Overwrites any earlier presenter. The field must stay non-private for this same-package
   * assignment.
   */
  public static void injectPresenter(EnterOtpActivity instance, OtpPresenter presenter) {
    instance.presenter = presenter;
  }
}
