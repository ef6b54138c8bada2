/*
 * Sets the start fragment's presenter and analytics fields for the component; the static methods
 * assign the fields directly, so those fields must be reachable from this package.
 */
package com.qualarel.kingspay.view.addinstitution.open;

import dagger.MembersInjector;

public final class AddInstitutionStartFragmentInjector implements MembersInjector<AddInstitutionStartFragment> {
  @Override
  public void injectMembers(AddInstitutionStartFragment instance) {
    // Members are set by the component through the static inject methods.
  }

  public static void injectPresenter(AddInstitutionStartFragment instance,
      AddInstitutionStartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAmplitude(AddInstitutionStartFragment instance,
      com.amplitude.api.AmplitudeClient amplitude) {
    instance.analytics = amplitude;
  }
}
