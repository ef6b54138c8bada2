/*
 * Builds a new CardDaos on each get() from seven providers. It takes the same dependency types as
 * BanksDaosFactory but in a different order: the network scheduler first, then
 * NetworkObservableProvider, StoreFactory, Gson, UserCacheFactory and the computation scheduler,
 * with KingspayApi last. The constructor, create and get() all keep this order.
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

public final class CardDaosFactory implements Factory<CardDaos> {

    /**
     * This is the first of two Scheduler providers; computationScheduler is the sixth. Both have
     * the same type, so mixing them up at a call site compiles without complaint.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<NetworkObservableProvider> networkObservableProvider;

    private final Provider<StoreFactory> storeFactory;

    private final Provider<Gson> gson;

    private final Provider<UserCacheFactory> userCacheFactory;

    private final Provider<Scheduler> computationScheduler;

    /**
     * Unlike in BanksDaosFactory, the API provider comes last here.
     */
    private final Provider<KingspayApi> service;

    public CardDaosFactory(Provider<Scheduler> networkScheduler,
                           Provider<NetworkObservableProvider> networkObservableProvider,
                           Provider<StoreFactory> storeFactory,
                           Provider<Gson> gson,
                           Provider<UserCacheFactory> userCacheFactory,
                           Provider<Scheduler> computationScheduler,
                           Provider<KingspayApi> service) {
        this.networkScheduler = networkScheduler;
        this.networkObservableProvider = networkObservableProvider;
        this.storeFactory = storeFactory;
        this.gson = gson;
        this.userCacheFactory = userCacheFactory;
        this.computationScheduler = computationScheduler;
        this.service = service;
    }

    public static Factory<CardDaos> create(Provider<Scheduler> networkScheduler,
                                           Provider<NetworkObservableProvider> networkObservableProvider,
                                           Provider<StoreFactory> storeFactory,
                                           Provider<Gson> gson,
                                           Provider<UserCacheFactory> userCacheFactory,
                                           Provider<Scheduler> computationScheduler,
                                           Provider<KingspayApi> service) {
        return new CardDaosFactory(networkScheduler, networkObservableProvider, storeFactory, gson, userCacheFactory, computationScheduler, service);
    }

    @Override
    public CardDaos get() {
        // Arguments are evaluated left to right, so each provider is asked once per call in field
        // order, and each call returns a separate CardDaos. A provider that throws stops
        // construction before the later ones run.
        return new CardDaos(networkScheduler.get(), networkObservableProvider.get(), storeFactory.get(), gson.get(), userCacheFactory.get(), computationScheduler.get(), service.get());
    }
}
