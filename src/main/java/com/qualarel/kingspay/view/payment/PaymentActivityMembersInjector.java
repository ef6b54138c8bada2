/*
 * Writes the presenter, Picasso and analytics fields straight into a PaymentActivity through
 * static setters, each storing whatever it is given, null included. The instance-based
 * injectMembers is not supported and throws.
 */
package com.qualarel.kingspay.view.payment;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class PaymentActivityMembersInjector implements MembersInjector<PaymentActivity> {
  public static void injectPresenter(
      PaymentActivity instance, HelpMenuViewModel presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(PaymentActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAnalytics(PaymentActivity instance, com.amplitude.api.AmplitudeClient analytics) {
    instance.analytics = analytics;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(PaymentActivity instance) {
    throw new UnsupportedOperationException();
  }
}
