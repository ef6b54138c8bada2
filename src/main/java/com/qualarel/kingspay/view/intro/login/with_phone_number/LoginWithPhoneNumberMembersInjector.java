/*
 * Sets the presenter on a LoginWithPhoneNumberFragment. Callers use the static injectPresenter,
 * because injectMembers always throws UnsupportedOperationException.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number;

import dagger.MembersInjector;

public final class LoginWithPhoneNumberMembersInjector
    implements MembersInjector<LoginWithPhoneNumberFragment> {

  @Override
  public void injectMembers(LoginWithPhoneNumberFragment instance) {
    // The presenter is injected by the component through injectPresenter.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(
      LoginWithPhoneNumberFragment instance, LoginWithPhoneNumberPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package.
    instance.presenter = presenter;
  }
}
