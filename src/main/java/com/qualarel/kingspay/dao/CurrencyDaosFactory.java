/*
 * Builds a CurrencyDaos from four providers, all resolved afresh on each get().
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new CurrencyDaos per get(). Only the computation scheduler is injected; there is no
 * network scheduler and no KingspayApi.
 */
public final class CurrencyDaosFactory implements Factory<CurrencyDaos> {

    /**
     * This is the sole Scheduler passed to CurrencyDaos, and it is given first.
     */
    private final Provider<Scheduler> computationScheduler;

    /**
     * StoreFactory, UserCacheFactory and Gson make up the remaining arguments, in the order the
     * constructor stores them.
     */
    private final Provider<StoreFactory> storeFactory;

    private final Provider<UserCacheFactory> userCacheFactory;

    private final Provider<Gson> gson;

    public CurrencyDaosFactory(Provider<Scheduler> computationScheduler,
                               Provider<StoreFactory> storeFactory,
                               Provider<UserCacheFactory> userCacheFactory,
                               Provider<Gson> gson) {
        this.computationScheduler = computationScheduler;
        this.storeFactory = storeFactory;
        this.userCacheFactory = userCacheFactory;
        this.gson = gson;
    }

    public static Factory<CurrencyDaos> create(Provider<Scheduler> computationScheduler,
                                               Provider<StoreFactory> storeFactory,
                                               Provider<UserCacheFactory> userCacheFactory,
                                               Provider<Gson> gson) {
        return new CurrencyDaosFactory(computationScheduler, storeFactory, userCacheFactory, gson);
    }

    @Override
    public CurrencyDaos get() {
        // Left-to-right evaluation means the computation scheduler provider is asked first. If any
        // provider throws, no CurrencyDaos is built and the exception goes to the caller.
        return new CurrencyDaos(computationScheduler.get(), storeFactory.get(), userCacheFactory.get(), gson.get());
    }
}
