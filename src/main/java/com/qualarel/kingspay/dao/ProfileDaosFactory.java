/*
 * Builds a new ProfileDaos on each get() call by resolving seven providers and passing their
 * values in constructor order. Two of them are Scheduler providers, the io one second and the main
 * one last. Because they share a type, mixing them up in the constructor, in create() or in get()
 * would still compile, so their positions must be kept by hand. LoginDaoFactory depends on this
 * type through its profileDaosProvider.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileDaosFactory implements Factory<ProfileDaos> {
  private final Provider<KingspayApi> apiServiceProvider;

  /**
   * This has the same type as mainSchedulerProvider, so the compiler will not catch an argument
   * swap between the two.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StoreFactory> localStoreProvider;

  /**
   * ProfileDaos gets the network client after the local store and before the secure store.
   * RecipientsDaosFactory passes those two in the reverse order, so the argument order cannot be
   * copied from one factory to the other.
   */
  private final Provider<NetworkObservableProvider> networkClientProvider;

  private final Provider<UserCacheFactory> secureStoreProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ProfileDaosFactory(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.gsonProvider = gsonProvider;
    this.localStoreProvider = localStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public ProfileDaos get() {
    // Every dependency is fetched fresh at this call, so what is shared between ProfileDaos
    // instances depends only on how each provider is bound.
    return new ProfileDaos(
        apiServiceProvider.get(),
        ioSchedulerProvider.get(),
        gsonProvider.get(),
        localStoreProvider.get(),
        networkClientProvider.get(),
        secureStoreProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Passes the providers straight to the constructor in the same order, with the io scheduler
   * second and the main scheduler last.
   */
  public static Factory<ProfileDaos> create(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ProfileDaosFactory(
        apiServiceProvider,
        ioSchedulerProvider,
        gsonProvider,
        localStoreProvider,
        networkClientProvider,
        secureStoreProvider,
        mainSchedulerProvider);
  }
}
