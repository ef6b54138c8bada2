package com.qualarel.kingspay.view.settings.addemail;

public final class AddEmailActivityMembersInjector
    implements dagger.MembersInjector<AddEmailActivity> {
  /**
   * Writes the field directly, so presenter must stay visible to this class and must not be
   * private.
   */
  public static void injectPresenter(
      AddEmailActivity instance, AddEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
