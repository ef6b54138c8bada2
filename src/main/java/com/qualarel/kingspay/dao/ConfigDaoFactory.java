/*
 * Builds a CalculationDao from two providers, asking each of them again on every get().
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Produces CalculationDao, a new instance on each get(), from the network scheduler and
 * KingspayApi.
 */
public final class ConfigDaoFactory implements Factory<CalculationDao> {

    /**
     * This is the only Scheduler passed on; CalculationDao gets no computation scheduler.
     */
    private final Provider<Scheduler> networkScheduler;

    private final Provider<KingspayApi> apiService;

    public ConfigDaoFactory(Provider<Scheduler> networkScheduler,
                            Provider<KingspayApi> apiService) {
        this.networkScheduler = networkScheduler;
        this.apiService = apiService;
    }

    public static Factory<CalculationDao> create(Provider<Scheduler> networkScheduler,
                                                 Provider<KingspayApi> apiService) {
        return new ConfigDaoFactory(networkScheduler, apiService);
    }

    @Override
    public CalculationDao get() {
        // The scheduler is resolved before the API, and CalculationDao receives them in that
        // order.
        return new CalculationDao(networkScheduler.get(), apiService.get());
    }
}
