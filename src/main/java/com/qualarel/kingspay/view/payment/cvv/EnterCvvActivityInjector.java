package com.qualarel.kingspay.view.payment.cvv;

import dagger.MembersInjector;

public final class EnterCvvActivityInjector implements MembersInjector<EnterCvvActivity> {
  /**
   * Assigns the field directly, so EnterCvvActivity.presenter must stay visible to this package.
   */
  public static void injectPresenter(EnterCvvActivity instance, CvvPresenter presenter) {
    instance.presenter = presenter;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(EnterCvvActivity instance) {
    throw new UnsupportedOperationException();
  }
}
