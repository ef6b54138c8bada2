package com.qualarel.kingspay.view.payment.enteremail;

import com.qualarel.kingspay.dao.ProfileDaos;

import io.reactivex.x;

/**
 * Builds EnterEmailPresenter from ProfileDaos and the value of getMainScheduler(), in that
 * argument order.
 */
public final class EnterEmailPresenterFactory implements j.c.b<EnterEmailPresenter> {
  private final l.a.a_2<ProfileDaos> profileDaosProvider;

  private final l.a.a_2<x> schedulerProvider;

  public EnterEmailPresenterFactory(
      l.a.a_2<ProfileDaos> profileDaosProvider, l.a.a_2<x> schedulerProvider) {
    this.profileDaosProvider = profileDaosProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call makes a new presenter and queries both providers again.
   */
  @Override
  public EnterEmailPresenter get() {
    return new EnterEmailPresenter(profileDaosProvider.get(), schedulerProvider.get());
  }

  public static j.c.b<EnterEmailPresenter> create(
      l.a.a_2<ProfileDaos> profileDaosProvider, l.a.a_2<x> schedulerProvider) {
    return new EnterEmailPresenterFactory(profileDaosProvider, schedulerProvider);
  }
}
