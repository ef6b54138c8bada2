package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.ApiService;
import com.google.gson.Gson;
import io.reactivex.x;
import j.c.Factory;
import l.a.Provider;

/**
 * Creates a new WalletDao per get() and resolves the three providers at that call. Their types all
 * differ, so a wrong order fails to compile.
 */
public final class WalletDaoFactory implements Factory<WalletDao> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<x> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  public WalletDaoFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<x> schedulerProvider,
      Provider<Gson> gsonProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WalletDao get() {
    return new WalletDao(
        apiServiceProvider.get(),
        schedulerProvider.get(),
        gsonProvider.get());
  }

  public static Factory<WalletDao> create(
      Provider<ApiService> apiServiceProvider,
      Provider<x> schedulerProvider,
      Provider<Gson> gsonProvider) {
    return new WalletDaoFactory(apiServiceProvider, schedulerProvider, gsonProvider);
  }
}
