/*
 * Dagger members injector for AddInstitutionSuccessActivity. injectMembers takes a presenter from
 * the provider on every call and stores it in the activity's presenter field. The static
 * injectPresenter performs the same store with a presenter the caller supplies, which is how the
 * success component uses it.
 */
package com.qualarel.kingspay.view.addinstitution;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddInstitutionSuccessActivityMembersInjector implements MembersInjector<AddInstitutionSuccessActivity> {
  @Override
  public void injectMembers(AddInstitutionSuccessActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddInstitutionSuccessActivity instance,
      AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter> presenterProvider;

  public AddInstitutionSuccessActivityMembersInjector(
      Provider<AddInstitutionSuccessActivity.AddInstitutionSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
