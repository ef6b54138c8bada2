/*
 * Builds a new QrCodeDaos on each get() call by resolving six providers in constructor order. It
 * takes two Scheduler providers: the one named plainly schedulerProvider comes second and
 * mainSchedulerProvider comes last. Because both have the same type, a swap would compile without
 * error. There is no Gson dependency here, unlike the profile and recipients factories.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QrCodeDaosFactory implements Factory<QrCodeDaos> {
  private final Provider<KingspayApi> apiServiceProvider;

  /**
   * This is the second argument of QrCodeDaos and the counterpart of mainSchedulerProvider. Its
   * type cannot tell the two apart, so its position is the only thing that distinguishes it.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<StoreFactory> localStoreProvider;

  /**
   * Here the network client comes before the secure store, the same order ProfileDaosFactory uses.
   */
  private final Provider<NetworkObservableProvider> networkClientProvider;

  private final Provider<UserCacheFactory> secureStoreProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public QrCodeDaosFactory(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.localStoreProvider = localStoreProvider;
    this.networkClientProvider = networkClientProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public QrCodeDaos get() {
    // Each value is resolved in argument order at this call, and nothing is kept between calls.
    return new QrCodeDaos(
        apiServiceProvider.get(),
        schedulerProvider.get(),
        localStoreProvider.get(),
        networkClientProvider.get(),
        secureStoreProvider.get(),
        mainSchedulerProvider.get());
  }

  /**
   * Hands the providers to the constructor unchanged and in the same order, so any change to the
   * parameter list must be made in the constructor, in get() and here together.
   */
  public static Factory<QrCodeDaos> create(
      Provider<KingspayApi> apiServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<StoreFactory> localStoreProvider,
      Provider<NetworkObservableProvider> networkClientProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new QrCodeDaosFactory(
        apiServiceProvider,
        schedulerProvider,
        localStoreProvider,
        networkClientProvider,
        secureStoreProvider,
        mainSchedulerProvider);
  }
}
