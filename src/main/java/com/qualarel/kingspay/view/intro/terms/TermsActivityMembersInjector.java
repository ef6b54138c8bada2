/*
 * Sets the given presenter directly on a TermsActivity, whose presenter field must be reachable
 * from this package.
 */
package com.qualarel.kingspay.view.intro.terms;

import dagger.MembersInjector;

public final class TermsActivityMembersInjector {
  public TermsActivityMembersInjector() {
  }

  public static void injectPresenter(TermsActivity instance, TermsPresenter presenter) {
    instance.presenter = presenter;
  }
}
