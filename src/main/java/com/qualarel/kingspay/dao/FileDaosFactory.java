/*
 * Builds a new FileDaos on each get() from seven providers: Gson, UrlUploadService, KingspayApi,
 * StoreFactory, UserCacheFactory and the network and computation Schedulers. Gson comes first and
 * the two schedulers come last, and the constructor, create and get() all use this order.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.qualarel.kingspay.api.service.UrlUploadService;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class FileDaosFactory implements Factory<FileDaos> {

    private final Provider<Gson> gson;

    /**
     * Holds the UrlUploadService provider, which FileDaos receives second, after Gson.
     */
    private final Provider<UrlUploadService> amazonService;

    /**
     * This is a separate KingspayApi provider, passed third, so FileDaos gets both an upload
     * service and the main API.
     */
    private final Provider<KingspayApi> apiService;

    private final Provider<StoreFactory> storeFactory;

    private final Provider<UserCacheFactory> userCacheFactory;

    /**
     * The two Scheduler providers share a type and differ only by position, sixth and seventh.
     * Swapping them at a call site compiles, but FileDaos would then get each one in the other's
     * place.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<Scheduler> computationScheduler;

    public FileDaosFactory(Provider<Gson> gson,
                           Provider<UrlUploadService> amazonService,
                           Provider<KingspayApi> apiService,
                           Provider<StoreFactory> storeFactory,
                           Provider<UserCacheFactory> userCacheFactory,
                           Provider<Scheduler> networkScheduler,
                           Provider<Scheduler> computationScheduler) {
        this.gson = gson;
        this.amazonService = amazonService;
        this.apiService = apiService;
        this.storeFactory = storeFactory;
        this.userCacheFactory = userCacheFactory;
        this.networkScheduler = networkScheduler;
        this.computationScheduler = computationScheduler;
    }

    public static Factory<FileDaos> create(Provider<Gson> gson,
                                           Provider<UrlUploadService> amazonService,
                                           Provider<KingspayApi> apiService,
                                           Provider<StoreFactory> storeFactory,
                                           Provider<UserCacheFactory> userCacheFactory,
                                           Provider<Scheduler> networkScheduler,
                                           Provider<Scheduler> computationScheduler) {
        return new FileDaosFactory(gson, amazonService, apiService, storeFactory, userCacheFactory, networkScheduler, computationScheduler);
    }

    @Override
    public FileDaos get() {
        // All seven providers are asked again on every call, in argument order. A provider that
        // throws stops the call before the later ones are resolved.
        return new FileDaos(gson.get(), amazonService.get(), apiService.get(), storeFactory.get(), userCacheFactory.get(), networkScheduler.get(), computationScheduler.get());
    }
}
