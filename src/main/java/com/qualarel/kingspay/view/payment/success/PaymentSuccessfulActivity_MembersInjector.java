/*
 * Assigns the activity's presenter and analytics fields directly, so both fields must stay visible
 * within this package. The component calls the two static methods one after the other.
 */
package com.qualarel.kingspay.view.payment.success;

import dagger.MembersInjector;

public final class PaymentSuccessfulActivity_MembersInjector implements MembersInjector<PaymentSuccessfulActivity> {
  public static void injectPresenter(PaymentSuccessfulActivity instance, PaymentSuccessfulPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PaymentSuccessfulActivity instance, com.amplitude.api.AmplitudeClient amplitude) {
    instance.analytics = amplitude;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(PaymentSuccessfulActivity instance) {
    throw new UnsupportedOperationException();
  }
}
