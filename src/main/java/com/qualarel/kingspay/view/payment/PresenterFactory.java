/*
 * Builds a new HelpMenuViewModel on each get() from the id string and scheduler that its two
 * providers return at that moment. Nothing is cached here, so a caller that wants one shared
 * instance must wrap the factory, as DaggerPaymentComponent does with DoubleCheck.
 */
package com.qualarel.kingspay.view.payment;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<HelpMenuViewModel> {
  private final Provider<String> idProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PresenterFactory(Provider<String> idProvider, Provider<Scheduler> schedulerProvider) {
    this.idProvider = idProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HelpMenuViewModel get() {
    return new HelpMenuViewModel(idProvider.get(), schedulerProvider.get());
  }

  public static Factory<HelpMenuViewModel> create(
      Provider<String> idProvider, Provider<Scheduler> schedulerProvider) {
    return new PresenterFactory(idProvider, schedulerProvider);
  }
}
