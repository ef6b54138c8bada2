/*
 * Sets the analytics, Intercom, presenter and Picasso fields of PaymentFailedActivity by direct
 * assignment; PaymentFailedComponent calls one of these static methods per field while injecting.
 */
package com.qualarel.kingspay.view.payment.failed;

import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class PaymentFailedMembersInjector implements MembersInjector<PaymentFailedActivity> {
  /**
   * Each method writes the field as given, with no null check, so the field must be visible from
   * this package.
   */
  public static void injectAmplitude(PaymentFailedActivity instance, AmplitudeClient amplitude) {
    instance.analytics = amplitude;
  }

 public static void injectIntercom(PaymentFailedActivity instance, IntercomHelper intercom) {
    instance.intercomHelper = intercom;
  }

 public static void injectPresenter(PaymentFailedActivity instance, PaymentFailedPresenter presenter) {
    instance.presenter = presenter;
  }

 public static void injectPicasso(PaymentFailedActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(PaymentFailedActivity instance) {
    // Because this throws, code holding only the MembersInjector interface cannot inject the
    // activity.
    throw new UnsupportedOperationException();
  }
}
