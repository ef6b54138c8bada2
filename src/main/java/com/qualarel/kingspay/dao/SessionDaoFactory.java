/*
 * Builds an InterswitchRepository from three providers, which it stores and resolves again on each
 * get().
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Produces InterswitchRepository, a new instance per get(), from KingspayApi, the network scheduler
 * and Gson in that order.
 */
public final class SessionDaoFactory implements Factory<InterswitchRepository> {

    /**
     * KingspayApi is first here, unlike in CustomerDaoFactory, which passes it last.
     */
    private final Provider<KingspayApi> service;

    private final Provider<Scheduler> networkScheduler;

    private final Provider<Gson> gson;

    public SessionDaoFactory(Provider<KingspayApi> service,
                             Provider<Scheduler> networkScheduler,
                             Provider<Gson> gson) {
        this.service = service;
        this.networkScheduler = networkScheduler;
        this.gson = gson;
    }

    public static Factory<InterswitchRepository> create(Provider<KingspayApi> service,
                                                        Provider<Scheduler> networkScheduler,
                                                        Provider<Gson> gson) {
        return new SessionDaoFactory(service, networkScheduler, gson);
    }

    @Override
    public InterswitchRepository get() {
        // Providers are asked left to right, so a provider that throws stops the call before the
        // later ones run, and no repository is built.
        return new InterswitchRepository(service.get(), networkScheduler.get(), gson.get());
    }
}
