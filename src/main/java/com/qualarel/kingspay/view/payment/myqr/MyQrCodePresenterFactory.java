package com.qualarel.kingspay.view.payment.myqr;

import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.x;

/**
 * Builds a MyQrCodePresenter from three providers and holds no presenter itself.
 */
public final class MyQrCodePresenterFactory implements j.c.b<MyQrCodePresenter> {
  private final l.a.a_2<x> schedulerProvider;

  private final l.a.a_2<UserPreferences> preferencesProvider;

  private final l.a.a_2<QrCodeDaos> qrCodeDaosProvider;

  public MyQrCodePresenterFactory(
      l.a.a_2<x> schedulerProvider,
      l.a.a_2<UserPreferences> preferencesProvider,
      l.a.a_2<QrCodeDaos> qrCodeDaosProvider) {
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.qrCodeDaosProvider = qrCodeDaosProvider;
  }

  @Override
  public MyQrCodePresenter get() {
    // Every get() calls all three providers and constructs a new presenter. The argument order
    // must match the presenter constructor: scheduler, preferences, DAOs.
    return new MyQrCodePresenter(
        schedulerProvider.get(), preferencesProvider.get(), qrCodeDaosProvider.get());
  }

  public static j.c.b<MyQrCodePresenter> create(
      l.a.a_2<x> schedulerProvider,
      l.a.a_2<UserPreferences> preferencesProvider,
      l.a.a_2<QrCodeDaos> qrCodeDaosProvider) {
    return new MyQrCodePresenterFactory(schedulerProvider, preferencesProvider, qrCodeDaosProvider);
  }
}
