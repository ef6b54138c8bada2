/*
 * Static setters that put a presenter, an OAuthIntentBuilder and an AmplitudeClient into an
 * IntroActivity's fields. IntroComponentImpl calls them one after another during inject.
 */
package com.qualarel.kingspay.view.intro;

import com.qualarel.kingspay.dao.OAuthIntentBuilder;

public final class IntroActivity_MembersInjector {
  public static void injectAmplitude(IntroActivity instance, com.amplitude.api.AmplitudeClient amplitude) {
    instance.analytics = amplitude;
  }
  public static void injectDao(IntroActivity instance, OAuthIntentBuilder dao) {
    instance.kingsChatLoginDao = dao;
  }
  public static void injectPresenter(IntroActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
