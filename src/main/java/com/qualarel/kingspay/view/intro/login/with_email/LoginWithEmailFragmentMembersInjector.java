/*
 * Puts a presenter into a LoginWithEmailFragment by assigning its presenter field directly, which
 * requires that field to be reachable from this package. injectMembers pulls a presenter from the
 * provider on each call, while the static injectPresenter lets a component pass one it already
 * holds.
 */
package com.qualarel.kingspay.view.intro.login.with_email;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginWithEmailFragmentMembersInjector implements MembersInjector<LoginWithEmailFragment> {
  private final Provider<LoginWithEmailPresenter> presenterProvider;

  public LoginWithEmailFragmentMembersInjector(Provider<LoginWithEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginWithEmailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginWithEmailFragment instance, LoginWithEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
