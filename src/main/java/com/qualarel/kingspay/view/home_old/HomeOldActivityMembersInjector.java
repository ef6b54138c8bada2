/*
 * Assigns HomeOldActivity's dependencies to its fields through static setters, which
 * DaggerHomeOldComponent calls one by one during inject. The MembersInjector instance method
 * cannot be used.
 */
package com.qualarel.kingspay.view.home_old;

import androidx.fragment.app.FragmentManager;

import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

public final class HomeOldActivityMembersInjector implements MembersInjector<HomeOldActivity> {
  @Override
  public void injectMembers(HomeOldActivity instance) {
    // Injection goes through the component, which calls the static setters below.
    throw new UnsupportedOperationException();
  }

  /**
   * Each setter writes the field directly, so the field must be visible from this package, and any
   * earlier value is overwritten.
   */
  public static void injectPicasso(HomeOldActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFragmentManager(HomeOldActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectPresenter(HomeOldActivity instance, HomeOldActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the client in the activity's analytics field.
   */
  public static void injectAmplitude(HomeOldActivity instance, com.amplitude.api.AmplitudeClient amplitude) {
    instance.analytics = amplitude;
  }

  /**
   * Stores the generator in the activity's preferences field.
   */
  public static void injectTools(HomeOldActivity instance, RandomStringGenerator tools) {
    instance.preferences = tools;
  }
}
