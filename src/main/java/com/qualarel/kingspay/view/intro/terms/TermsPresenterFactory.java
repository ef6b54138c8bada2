/*
 * Creates a TermsPresenter from a preferences provider and a scheduler provider, resolving both
 * when get() is called. Each get() returns a new presenter. The terms component wraps the factory
 * in DoubleCheck so that one presenter is shared.
 */
package com.qualarel.kingspay.view.intro.terms;

import com.qualarel.kingspay.tools.preferences.UserPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class TermsPresenterFactory implements Factory<TermsPresenter> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Scheduler> schedulerProvider;

  public TermsPresenterFactory(
      Provider<UserPreferences> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TermsPresenter get() {
    // Preferences are resolved before the scheduler, so a failing preferences lookup stops
    // creation before the scheduler is asked.
    return new TermsPresenter(preferencesProvider.get(), schedulerProvider.get());
  }

  public static Factory<TermsPresenter> create(
      Provider<UserPreferences> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new TermsPresenterFactory(preferencesProvider, schedulerProvider);
  }
}
