/*
 * Builds a new PaymentsDao on each get() call from five providers, each resolved right at that
 * call. The constructor and create() take the providers in the same order as get() passes their
 * values to PaymentsDao, so that order has to match PaymentsDao's parameters.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentsDaoFactory implements Factory<PaymentsDao> {
  private final Provider<StoreFactory> localStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserCacheFactory> secureStoreProvider;

  private final Provider<RequestCallback> appHelperProvider;

  /**
   * Only one Scheduler is passed to PaymentsDao, unlike the DAO factories here that take separate
   * io and main schedulers.
   */
  private final Provider<Scheduler> schedulerProvider;

  public PaymentsDaoFactory(
      Provider<StoreFactory> localStoreProvider,
      Provider<Gson> gsonProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<RequestCallback> appHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    this.localStoreProvider = localStoreProvider;
    this.gsonProvider = gsonProvider;
    this.secureStoreProvider = secureStoreProvider;
    this.appHelperProvider = appHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentsDao get() {
    // The providers are resolved in argument order, so any side effect of creating one happens
    // before the ones after it.
    return new PaymentsDao(
        localStoreProvider.get(),
        gsonProvider.get(),
        secureStoreProvider.get(),
        appHelperProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Calls the constructor with the parameters in the same order, so its list must change together
   * with the constructor's.
   */
  public static Factory<PaymentsDao> create(
      Provider<StoreFactory> localStoreProvider,
      Provider<Gson> gsonProvider,
      Provider<UserCacheFactory> secureStoreProvider,
      Provider<RequestCallback> appHelperProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PaymentsDaoFactory(
        localStoreProvider,
        gsonProvider,
        secureStoreProvider,
        appHelperProvider,
        schedulerProvider);
  }
}
