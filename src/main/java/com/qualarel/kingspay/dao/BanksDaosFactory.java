/*
 * Builds a new BanksDaos on each get() from seven providers: KingspayApi, a network and a
 * computation Scheduler, StoreFactory, NetworkObservableProvider, Gson and UserCacheFactory. The
 * constructor and create take them in the same order in which get() resolves them and passes them
 * to the BanksDaos constructor. This factory caches nothing itself.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class BanksDaosFactory implements Factory<BanksDaos> {

    private final Provider<KingspayApi> service;

    /**
     * networkScheduler and computationScheduler share the Scheduler type, and their positions,
     * second and last, are all that tell them apart. Swapping them compiles without error.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<StoreFactory> storeFactory;

    private final Provider<NetworkObservableProvider> networkObservableProvider;

    private final Provider<Gson> gson;

    private final Provider<UserCacheFactory> userCacheFactory;

    private final Provider<Scheduler> computationScheduler;

    public BanksDaosFactory(Provider<KingspayApi> service,
                            Provider<Scheduler> networkScheduler,
                            Provider<StoreFactory> storeFactory,
                            Provider<NetworkObservableProvider> networkObservableProvider,
                            Provider<Gson> gson,
                            Provider<UserCacheFactory> userCacheFactory,
                            Provider<Scheduler> computationScheduler) {
        this.service = service;
        this.networkScheduler = networkScheduler;
        this.storeFactory = storeFactory;
        this.networkObservableProvider = networkObservableProvider;
        this.gson = gson;
        this.userCacheFactory = userCacheFactory;
        this.computationScheduler = computationScheduler;
    }

    public static Factory<BanksDaos> create(Provider<KingspayApi> service,
                                            Provider<Scheduler> networkScheduler,
                                            Provider<StoreFactory> storeFactory,
                                            Provider<NetworkObservableProvider> networkObservableProvider,
                                            Provider<Gson> gson,
                                            Provider<UserCacheFactory> userCacheFactory,
                                            Provider<Scheduler> computationScheduler) {
        return new BanksDaosFactory(service, networkScheduler, storeFactory, networkObservableProvider, gson, userCacheFactory, computationScheduler);
    }

    @Override
    public BanksDaos get() {
        // Every provider is asked again on each call, so whether the DAOs share these objects
        // depends on how the providers are scoped. Arguments are evaluated left to right, so the
        // KingspayApi provider runs first.
        return new BanksDaos(service.get(), networkScheduler.get(), storeFactory.get(), networkObservableProvider.get(), gson.get(), userCacheFactory.get(), computationScheduler.get());
    }
}
