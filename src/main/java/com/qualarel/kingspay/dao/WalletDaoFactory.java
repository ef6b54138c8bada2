package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.google.gson.Gson;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WalletDao on each get() call from the API service, a single Scheduler and Gson, all
 * resolved at that call. The constructor, create() and get() keep the same three-argument order,
 * which has to match WalletDao's parameters.
 */
public final class WalletDaoFactory implements Factory<WalletDao> {
  private final Provider<KingspayApi> apiServiceProvider;

  /**
   * WalletDao receives only this one Scheduler, with no separate main scheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  public WalletDaoFactory(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletDao get() {
    // No instance is cached, so each call gets its own WalletDao built from freshly fetched
    // values.
    return new WalletDao(
        apiServiceProvider.get(),
        schedulerProvider.get(),
        gsonProvider.get());
  }

  public static Factory<WalletDao> create(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Gson> gsonProvider) {
    return new WalletDaoFactory(apiServiceProvider, schedulerProvider, gsonProvider);
  }
}
