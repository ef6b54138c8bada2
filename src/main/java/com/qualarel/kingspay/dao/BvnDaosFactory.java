/*
 * Builds a BvnDaos from four providers and resolves all of them on every get().
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new BvnDaos on each get(). Here the scheduler comes first and the KingspayApi last, the
 * reverse of BanksDaosFactory.
 */
public final class BvnDaosFactory implements Factory<BvnDaos> {

    /**
     * This is the only Scheduler here, so BvnDaos receives no computation scheduler.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<Gson> gson;

    private final Provider<UserCacheFactory> userCacheFactory;

    /**
     * It is passed last to BvnDaos, matching the constructor order.
     */
    private final Provider<KingspayApi> service;

    public BvnDaosFactory(Provider<Scheduler> networkScheduler,
                          Provider<Gson> gson,
                          Provider<UserCacheFactory> userCacheFactory,
                          Provider<KingspayApi> service) {
        this.networkScheduler = networkScheduler;
        this.gson = gson;
        this.userCacheFactory = userCacheFactory;
        this.service = service;
    }

    public static Factory<BvnDaos> create(Provider<Scheduler> networkScheduler,
                                          Provider<Gson> gson,
                                          Provider<UserCacheFactory> userCacheFactory,
                                          Provider<KingspayApi> service) {
        return new BvnDaosFactory(networkScheduler, gson, userCacheFactory, service);
    }

    @Override
    public BvnDaos get() {
        // Providers are resolved left to right, so if the networkScheduler provider throws, the
        // call stops before gson, userCacheFactory or service are asked, and the exception reaches
        // the caller.
        return new BvnDaos(networkScheduler.get(), gson.get(), userCacheFactory.get(), service.get());
    }
}
