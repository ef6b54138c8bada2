/*
 * Creates a new InitialRegistrationTrigger on every get() call, reading the scheduler from its
 * provider at that moment. RegisterComponent wraps this factory in DoubleCheck, so each component
 * yields one trigger.
 */
package com.qualarel.kingspay.view.intro.register;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class EmailStepFactory implements Factory<InitialRegistrationTrigger> {
  private final Provider<Scheduler> schedulerProvider;

  public EmailStepFactory(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InitialRegistrationTrigger get() {
    return new InitialRegistrationTrigger(schedulerProvider.get());
  }

  public static Factory<InitialRegistrationTrigger> create(Provider<Scheduler> schedulerProvider) {
    return new EmailStepFactory(schedulerProvider);
  }
}
