package com.qualarel.kingspay.view.addinstitution.verification;

import dagger.MembersInjector;

/**
 * injectMembers is empty. The verification component sets the presenter field through
 * injectPresenter instead.
 */
public final class AddInstitutionVerificationFragmentInjector implements MembersInjector<AddInstitutionVerificationFragment> {
  @Override
  public void injectMembers(AddInstitutionVerificationFragment instance) {
    // Members are set by the component through the static inject method.
  }

  public static void injectPresenter(AddInstitutionVerificationFragment instance,
      AddInstitutionVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
