/*
 * Builds a new PendingPresenter on every get(), asking the held scheduler provider for its
 * Scheduler at that moment; PendingComponentImpl caches the result through DoubleCheck, so that
 * component calls it once.
 */
package com.qualarel.kingspay.view.payment.pending;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingPresenterFactory implements Factory<PendingPresenter> {
  private final Provider<Scheduler> scheduler;

  public PendingPresenterFactory(Provider<Scheduler> scheduler) {
    this.scheduler = scheduler;
  }

  public static Factory<PendingPresenter> create(Provider<Scheduler> scheduler) {
    return new PendingPresenterFactory(scheduler);
  }

  @Override
  public PendingPresenter get() {
    return new PendingPresenter(scheduler.get());
  }
}
