/*
 * Static setter that stores a BaseSmsVerificationPresenter into a BaseSmsVerificationFragment's
 * basePresenter field.
 */
package com.qualarel.kingspay.view.intro.base;

public final class BaseSmsVerificationFragment_MembersInjector {
  public static void injectPresenter(BaseSmsVerificationFragment instance,
      BaseSmsVerificationPresenter presenter) {
    instance.basePresenter = presenter;
  }
}
