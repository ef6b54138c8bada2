package com.qualarel.kingspay.view.payment.pending;

import io.reactivex.x;

public final class PendingPresenterFactory implements j.c.b<PendingPresenter> {
  private final l.a.a_2<x> scheduler;

  public PendingPresenterFactory(l.a.a_2<x> scheduler) {
    this.scheduler = scheduler;
  }

  public static j.c.b<PendingPresenter> create(l.a.a_2<x> scheduler) {
    return new PendingPresenterFactory(scheduler);
  }

  @Override
  public PendingPresenter get() {
    // A new PendingPresenter is built on every call, using whatever scheduler the provider returns
    // at that moment.
    return new PendingPresenter(scheduler.get());
  }
}
