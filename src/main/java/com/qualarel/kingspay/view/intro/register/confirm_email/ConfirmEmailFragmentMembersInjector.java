/*
 * Sets the two injectable fields of a ConfirmEmailFragment, presenter and intercomHelper, either
 * from stored providers or from values passed to the static helpers. The static helpers let a
 * component obtain each value itself and then write each field separately, as
 * DaggerConfirmEmailComponent does.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email;

import com.qualarel.kingspay.helpers.IntercomHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmEmailFragmentMembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<ConfirmEmailPresenter> presenterProvider;

  private final Provider<IntercomHelper> intercomHelperProvider;

  public ConfirmEmailFragmentMembersInjector(
      Provider<ConfirmEmailPresenter> presenterProvider,
      Provider<IntercomHelper> intercomHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.intercomHelperProvider = intercomHelperProvider;
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // Each call asks both providers again; whether the same presenter comes back depends on how
    // the presenter provider was wrapped.
    instance.presenter = presenterProvider.get();
    instance.intercomHelper = intercomHelperProvider.get();
  }

  public static void injectPresenter(
      ConfirmEmailFragment instance, ConfirmEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIntercomHelper(
      ConfirmEmailFragment instance, IntercomHelper intercomHelper) {
    instance.intercomHelper = intercomHelper;
  }
}
