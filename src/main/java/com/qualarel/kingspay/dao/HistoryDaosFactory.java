/*
 * Builds a new HistoryDaos on each get() from six providers: KingspayApi, the network Scheduler,
 * StoreFactory, NetworkObservableProvider, UserCacheFactory and the computation Scheduler. The
 * order matches BanksDaosFactory with Gson left out, and the constructor, create and get() keep
 * it.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class HistoryDaosFactory implements Factory<HistoryDaos> {

    private final Provider<KingspayApi> service;

    /**
     * networkScheduler is second and computationScheduler is last. They share a type, so the
     * argument position alone decides which one HistoryDaos treats as which.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<StoreFactory> storeFactory;

    private final Provider<NetworkObservableProvider> networkObservableProvider;

    private final Provider<UserCacheFactory> userCacheFactory;

    private final Provider<Scheduler> computationScheduler;

    public HistoryDaosFactory(Provider<KingspayApi> service,
                              Provider<Scheduler> networkScheduler,
                              Provider<StoreFactory> storeFactory,
                              Provider<NetworkObservableProvider> networkObservableProvider,
                              Provider<UserCacheFactory> userCacheFactory,
                              Provider<Scheduler> computationScheduler) {
        this.service = service;
        this.networkScheduler = networkScheduler;
        this.storeFactory = storeFactory;
        this.networkObservableProvider = networkObservableProvider;
        this.userCacheFactory = userCacheFactory;
        this.computationScheduler = computationScheduler;
    }

    public static Factory<HistoryDaos> create(Provider<KingspayApi> service,
                                              Provider<Scheduler> networkScheduler,
                                              Provider<StoreFactory> storeFactory,
                                              Provider<NetworkObservableProvider> networkObservableProvider,
                                              Provider<UserCacheFactory> userCacheFactory,
                                              Provider<Scheduler> computationScheduler) {
        return new HistoryDaosFactory(service, networkScheduler, storeFactory, networkObservableProvider, userCacheFactory, computationScheduler);
    }

    @Override
    public HistoryDaos get() {
        // Every provider is resolved again, left to right, on each call, so each call returns a
        // new HistoryDaos. No Gson is passed, unlike in BanksDaosFactory.
        return new HistoryDaos(service.get(), networkScheduler.get(), storeFactory.get(), networkObservableProvider.get(), userCacheFactory.get(), computationScheduler.get());
    }
}
