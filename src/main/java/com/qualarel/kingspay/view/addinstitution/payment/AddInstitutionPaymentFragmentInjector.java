package com.qualarel.kingspay.view.addinstitution.payment;

import dagger.MembersInjector;

/**
 * injectMembers is empty. Only injectPresenter, called by the payment component, sets the
 * fragment's presenter field.
 */
public final class AddInstitutionPaymentFragmentInjector implements MembersInjector<AddInstitutionPaymentFragment> {
  @Override
  public void injectMembers(AddInstitutionPaymentFragment instance) {
    // Members are set by the component through the static inject method.
  }

  public static void injectPresenter(AddInstitutionPaymentFragment instance,
      AddInstitutionPaymentPresenter presenter) {
    instance.presenter = presenter;
  }
}
