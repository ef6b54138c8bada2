/*
 * Sets the given presenter directly on a UsePhoneNumberFragment, so the fragment's presenter field
 * must be reachable from this package.
 */
package com.qualarel.kingspay.view.intro.register.use_phone;

import dagger.MembersInjector;

public final class UsePhoneNumberFragmentMembersInjector {
  public UsePhoneNumberFragmentMembersInjector() {
  }

  public static void injectPresenter(UsePhoneNumberFragment instance, UsePhoneNumberPresenter presenter) {
    instance.presenter = presenter;
  }
}
