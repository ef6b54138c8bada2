/*
 * Builds a CustomerDao from three providers, which it stores but never caches.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new CustomerDao per get() from the network scheduler, Gson and KingspayApi, resolved in
 * that order.
 */
public final class CustomerDaoFactory implements Factory<CustomerDao> {

    private final Provider<Scheduler> networkScheduler;

    private final Provider<Gson> gson;

    /**
     * KingspayApi goes last, after the scheduler and Gson, matching the CustomerDao constructor
     * call in get().
     */
    private final Provider<KingspayApi> apiService;

    public CustomerDaoFactory(Provider<Scheduler> networkScheduler,
                              Provider<Gson> gson,
                              Provider<KingspayApi> apiService) {
        this.networkScheduler = networkScheduler;
        this.gson = gson;
        this.apiService = apiService;
    }

    public static Factory<CustomerDao> create(Provider<Scheduler> networkScheduler,
                                              Provider<Gson> gson,
                                              Provider<KingspayApi> apiService) {
        return new CustomerDaoFactory(networkScheduler, gson, apiService);
    }

    @Override
    public CustomerDao get() {
        // Each call asks all three providers again, so every call returns a separate CustomerDao.
        return new CustomerDao(networkScheduler.get(), gson.get(), apiService.get());
    }
}
