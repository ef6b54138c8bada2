/*
 * Builds a new UnifiedPaymentsDao on each get() from KingspayApi, Gson, a TimeLockDao and the
 * network Scheduler, in that order.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.service.KingspayApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UnifiedPaymentsDaoFactory implements Factory<UnifiedPaymentsDao> {

    private final Provider<KingspayApi> service;

    private final Provider<Gson> gson;

    /**
     * This is the one DAO taken as a dependency by these factories. timeLockDao.get() runs on each
     * call, so whether payments DAOs share a TimeLockDao depends on that provider's scoping.
     */
    private final Provider<TimeLockDao> timeLockDao;

    private final Provider<Scheduler> networkScheduler;

    public UnifiedPaymentsDaoFactory(Provider<KingspayApi> service,
                                     Provider<Gson> gson,
                                     Provider<TimeLockDao> timeLockDao,
                                     Provider<Scheduler> networkScheduler) {
        this.service = service;
        this.gson = gson;
        this.timeLockDao = timeLockDao;
        this.networkScheduler = networkScheduler;
    }

    public static Factory<UnifiedPaymentsDao> create(Provider<KingspayApi> service,
                                                     Provider<Gson> gson,
                                                     Provider<TimeLockDao> timeLockDao,
                                                     Provider<Scheduler> networkScheduler) {
        return new UnifiedPaymentsDaoFactory(service, gson, timeLockDao, networkScheduler);
    }

    @Override
    public UnifiedPaymentsDao get() {
        // Arguments are resolved left to right, so the TimeLockDao is built before the scheduler
        // is asked for.
        return new UnifiedPaymentsDao(service.get(), gson.get(), timeLockDao.get(), networkScheduler.get());
    }
}
