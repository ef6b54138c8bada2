/*
 * Static setter that stores a RegistrationViewModel into a BaseFillInformationFragment's
 * basePresenter field.
 */
package com.qualarel.kingspay.view.intro.base;

public final class BaseFillInformationFragment_MembersInjector {
  public static void injectHelper(BaseFillInformationFragment instance, RegistrationViewModel helper) {
    instance.basePresenter = helper;
  }
}
