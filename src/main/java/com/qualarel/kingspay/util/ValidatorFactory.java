/*
 * Dagger factory for FormValidator: get builds a new validator on every call, and the static
 * create wraps a provider in this factory.
 */
package com.qualarel.kingspay.util;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a FormValidator that delivers its results on the scheduler the provider gives.
 */
public final class ValidatorFactory implements Factory<FormValidator> {
  private final Provider<Scheduler> uiSchedulerProvider;

  public ValidatorFactory(Provider<Scheduler> uiSchedulerProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FormValidator get() {
    // The provider is read at each get, not at construction, so each validator takes whatever
    // scheduler it returns then.
    return new FormValidator(uiSchedulerProvider.get());
  }

  public static Factory<FormValidator> create(Provider<Scheduler> uiSchedulerProvider) {
    return new ValidatorFactory(uiSchedulerProvider);
  }
}
