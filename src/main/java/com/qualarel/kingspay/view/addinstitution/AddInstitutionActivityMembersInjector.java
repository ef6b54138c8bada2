/*
 * Dagger members injector for AddInstitutionActivity. injectMembers takes a presenter from the
 * provider on each call and assigns it to the activity's presenter field. The static
 * injectPresenter does the same assignment for callers that already hold a presenter.
 */
package com.qualarel.kingspay.view.addinstitution;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddInstitutionActivityMembersInjector implements MembersInjector<AddInstitutionActivity> {
  @Override
  public void injectMembers(AddInstitutionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddInstitutionActivity instance,
      AddInstitutionPresenter presenter) {
    instance.presenter = presenter;
  }

  private final Provider<AddInstitutionPresenter> presenterProvider;

  public AddInstitutionActivityMembersInjector(Provider<AddInstitutionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
