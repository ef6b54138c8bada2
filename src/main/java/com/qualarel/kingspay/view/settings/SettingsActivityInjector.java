/*
 * Sets the injectable fields of SettingsActivity one at a time. SettingsComponentImpl calls each
 * static method while injecting an activity. Each method is a plain field write with no null
 * check, so any check has to happen before the call.
 */
package com.qualarel.kingspay.view.settings;

import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {

  public static void injectPicasso(SettingsActivity instance, Picasso field) {
    instance.picasso = field;
  }

  public static void injectIntercomHelper(SettingsActivity instance, IntercomHelper field) {
    instance.intercomHelper = field;
  }

  /**
   * The RandomStringGenerator is stored in the field named toolHelper.
   */
  public static void injectTools(SettingsActivity instance, RandomStringGenerator field) {
    instance.toolHelper = field;
  }

  public static void injectProfileDaos(SettingsActivity instance, ProfileDaos field) {
    instance.profileDaos = field;
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter field) {
    instance.presenter = field;
  }

  /**
   * The Amplitude client is stored in the analytics field.
   */
  public static void injectAmplitude(SettingsActivity instance, com.amplitude.api.AmplitudeClient field) {
    instance.analytics = field;
  }

  // Fields are injected only through the static methods above.
  @Override
  public void injectMembers(SettingsActivity instance) {
    throw new UnsupportedOperationException();
  }

}
