package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.ApiService;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;
import io.reactivex.x;
import j.c.Factory;
import l.a.Provider;

/**
 * Creates a new RecipientsDaos on each get() and resolves all seven providers at that call.
 */
public final class RecipientsDaosFactory implements Factory<RecipientsDaos> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<x> ioSchedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StoreFactory> localStoreProvider;

  /**
   * Unlike ProfileDaosFactory, secureStoreProvider comes before networkClientProvider here. Their
   * types differ, so a wrong order fails to compile.
   */
  private final Provider<UserCacheFactory> secureStoreProvider;

  private final Provider<NetworkObservableProvider> networkClientProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share a type, so swapping them compiles. Keep io
   * second and main last.
   */
  private final Provider<x> mainSchedulerProvider;

  public RecipientsDaosFactory(
      Provider<ApiService> apiServiceProvider,
      Provider<x> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<x> mainSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.gsonProvider = gsonProvider;
    this.localStoreProvider = localStoreProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public RecipientsDaos get() {
    return new RecipientsDaos(
        apiServiceProvider.get(),
        ioSchedulerProvider.get(),
        gsonProvider.get(),
        localStoreProvider.get(),
        secureStoreProvider.get(),
        networkClientProvider.get(),
        mainSchedulerProvider.get());
  }

  public static Factory<RecipientsDaos> create(
      Provider<ApiService> apiServiceProvider,
      Provider<x> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<x> mainSchedulerProvider) {
    return new RecipientsDaosFactory(
        apiServiceProvider,
        ioSchedulerProvider,
        gsonProvider,
        localStoreProvider,
        secureStoreProvider,
        networkClientProvider,
        mainSchedulerProvider);
  }
}
