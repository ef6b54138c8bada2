/*
 * Writes injected values into two fields of SearchInstitutionActivity for
 * DaggerSearchInstitutionComponent, which calls injectPresenter and then injectImageLoader. The
 * MembersInjector method throws, so only these static setters inject anything.
 */
package com.qualarel.kingspay.view.payment.searchinstitution;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.MembersInjector;

public final class SearchInstitutionActivityMembersInjector
    implements MembersInjector<SearchInstitutionActivity> {

  // Members are injected by the component through the static inject methods.
  @Override
  public void injectMembers(SearchInstitutionActivity instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(SearchInstitutionActivity instance,
      SearchInstitutionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SearchInstitutionActivity instance,
      ManagersConsumer imageLoader) {
    instance.adapter = imageLoader;
  }
}
