package com.qualarel.kingspay.view.payment;

import io.reactivex.x;

/**
 * Builds a new HelpMenuViewModel on every get(), reading both providers each time. Arguments go id
 * first, then scheduler.
 */
public final class PresenterFactory implements j.c.b<HelpMenuViewModel> {
  private final l.a.a_2<String> idProvider;

  private final l.a.a_2<x> schedulerProvider;

  public PresenterFactory(l.a.a_2<String> idProvider, l.a.a_2<x> schedulerProvider) {
    this.idProvider = idProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HelpMenuViewModel get() {
    return new HelpMenuViewModel(idProvider.get(), schedulerProvider.get());
  }

  public static j.c.b<HelpMenuViewModel> create(
      l.a.a_2<String> idProvider, l.a.a_2<x> schedulerProvider) {
    return new PresenterFactory(idProvider, schedulerProvider);
  }
}
