/*
 * Static setters write the analytics client, adapter and presenter straight into
 * SelectInstitutionFragment fields; the component calls them one by one.
 */
package com.qualarel.kingspay.view.payment.code;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import dagger.MembersInjector;

public final class SelectInstitutionMembersInjector
    implements MembersInjector<SelectInstitutionFragment> {
  public static void setAnalytics(SelectInstitutionFragment instance, com.amplitude.api.AmplitudeClient analytics) {
    instance.analytics = analytics;
  }

  public static void setRxHelper(SelectInstitutionFragment instance, ManagersConsumer adapter) {
    instance.adapter = adapter;
  }

  public static void setPresenter(
      SelectInstitutionFragment instance, SelectInstitutionPresenter presenter) {
    instance.presenter = presenter;
  }

  // Members are set through the static setters above.
  @Override
  public void injectMembers(SelectInstitutionFragment instance) {
    // This interface method always throws UnsupportedOperationException, so the fragment has to be
    // filled through the component's inject instead of through an instance of this class.
    throw new UnsupportedOperationException();
  }
}
