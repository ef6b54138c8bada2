/*
 * Creates MyQrCodePresenter instances from three providers and resolves each provider at get()
 * time, not at construction. Every get() calls the providers in scheduler, preferences, QrCode
 * order and builds a new presenter. Any caching comes from a wrapper such as DoubleCheck in the
 * component.
 */
package com.qualarel.kingspay.view.payment.myqr;

import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyQrCodePresenterFactory implements Factory<MyQrCodePresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<QrCodeDaos> qrCodeDaosProvider;

  public MyQrCodePresenterFactory(
      Provider<Scheduler> schedulerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<QrCodeDaos> qrCodeDaosProvider) {
    this.schedulerProvider = schedulerProvider;
    this.preferencesProvider = preferencesProvider;
    this.qrCodeDaosProvider = qrCodeDaosProvider;
  }

  @Override
  public MyQrCodePresenter get() {
    // Not cached: two calls give two presenters, each built from fresh get() results.
    return new MyQrCodePresenter(
        schedulerProvider.get(), preferencesProvider.get(), qrCodeDaosProvider.get());
  }

  public static Factory<MyQrCodePresenter> create(
      Provider<Scheduler> schedulerProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<QrCodeDaos> qrCodeDaosProvider) {
    return new MyQrCodePresenterFactory(schedulerProvider, preferencesProvider, qrCodeDaosProvider);
  }
}
