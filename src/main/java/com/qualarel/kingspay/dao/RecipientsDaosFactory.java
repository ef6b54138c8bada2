/*
 * Builds a new RecipientsDaos on each get() call from seven providers, each resolved at that call
 * and passed in constructor order. It uses the same dependency types as ProfileDaosFactory, but
 * here the secure store comes before the network client. It also takes an io Scheduler second and
 * a main Scheduler last, and because the two share a type, a swapped pair would still compile.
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

public final class RecipientsDaosFactory implements Factory<RecipientsDaos> {
  private final Provider<KingspayApi> apiServiceProvider;

  /**
   * This has the same Scheduler type as mainSchedulerProvider, so only its position as the second
   * argument separates the two.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StoreFactory> localStoreProvider;

  /**
   * The secure store comes fifth and the network client sixth, which is the reverse of
   * ProfileDaos. These two have different types, so passing them in the wrong order fails to
   * compile.
   */
  private final Provider<UserCacheFactory> secureStoreProvider;

  private final Provider<NetworkObservableProvider> networkClientProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public RecipientsDaosFactory(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<Scheduler> mainSchedulerProvider) {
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
    // The values are taken from the providers fresh on every call, so any sharing between
    // RecipientsDaos instances comes from the provider bindings and not from this factory.
    return new RecipientsDaos(
        apiServiceProvider.get(),
        ioSchedulerProvider.get(),
        gsonProvider.get(),
        localStoreProvider.get(),
        secureStoreProvider.get(),
        networkClientProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Keeps the same parameter order as the constructor, with the io scheduler second and the main
   * scheduler last.
   */
  public static Factory<RecipientsDaos> create(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<Scheduler> mainSchedulerProvider) {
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
