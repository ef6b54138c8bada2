/*
 * Writes injected values straight into EnterTitleFragment's presenter, picasso and analytics
 * fields. EnterTitleComponentImpl calls these static methods directly, so the fields must stay
 * reachable from this package.
 */
package com.qualarel.kingspay.view.payment.title;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class EnterTitleFragmentInjector implements MembersInjector<EnterTitleFragment> {

  public static void injectPresenter(EnterTitleFragment instance, EnterTitlePresenter field) {
    instance.presenter = field;
  }

  public static void injectPicasso(EnterTitleFragment instance, Picasso field) {
    instance.picasso = field;
  }

  /**
   * The Amplitude client is stored in the field named analytics.
   */
  public static void injectAmplitude(EnterTitleFragment instance, com.amplitude.api.AmplitudeClient field) {
    instance.analytics = field;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(EnterTitleFragment instance) {
    throw new UnsupportedOperationException();
  }

}
