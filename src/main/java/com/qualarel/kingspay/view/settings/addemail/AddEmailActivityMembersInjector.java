package com.qualarel.kingspay.view.settings.addemail;

public final class AddEmailActivityMembersInjector
    implements dagger.MembersInjector<AddEmailActivity> {
  @Override
  public void injectMembers(AddEmailActivity instance) {
    // Injection goes through the component, which calls the static setter below.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field directly, so presenter must stay visible to this class and must not be
   * private.
   */
  public static void injectPresenter(
      AddEmailActivity instance, AddEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
