/*
 * A Dagger Factory that constructs ServerStatusManager directly from four providers instead of
 * going through a module method. Fields and parameters keep one order: UI scheduler, network
 * scheduler, status API, Gson. get() passes them to the constructor in that same order.
 */
package com.qualarel.kingspay.tools.manager;

import com.qualarel.kingspay.api.service.StatusApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new ServerStatusManager on each get(). Both scheduler providers have type
 * Provider<Scheduler>: the UI scheduler comes before the network one, as in ServerStatusManager.
 */
public final class ServerStatusManagerFactory implements Factory<ServerStatusManager> {

    /**
     * Swapping this with networkScheduler would still compile, because both are
     * Provider<Scheduler>, but it would silently exchange the two schedulers inside
     * ServerStatusManager.
     */
    private final Provider<Scheduler> uiScheduler;

    private final Provider<Scheduler> networkScheduler;

    private final Provider<StatusApi> serverStatusService;

    private final Provider<Gson> gson;

    public ServerStatusManagerFactory(Provider<Scheduler> uiScheduler,
                                      Provider<Scheduler> networkScheduler,
                                      Provider<StatusApi> serverStatusService,
                                      Provider<Gson> gson) {
        this.uiScheduler = uiScheduler;
        this.networkScheduler = networkScheduler;
        this.serverStatusService = serverStatusService;
        this.gson = gson;
    }

    public static Factory<ServerStatusManager> create(Provider<Scheduler> uiScheduler,
                                                      Provider<Scheduler> networkScheduler,
                                                      Provider<StatusApi> serverStatusService,
                                                      Provider<Gson> gson) {
        return new ServerStatusManagerFactory(uiScheduler, networkScheduler, serverStatusService, gson);
    }

    @Override
    public ServerStatusManager get() {
        // Unlike the module-backed factories, this get() does no null check of its own. Each
        // provider is called once, left to right.
        return new ServerStatusManager(uiScheduler.get(), networkScheduler.get(), serverStatusService.get(), gson.get());
    }
}
