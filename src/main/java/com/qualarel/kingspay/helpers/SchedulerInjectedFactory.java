/*
 * Dagger factory that builds a FirebaseEventLogger around a Scheduler taken from its provider. The
 * static create method wraps the provider. Each get call then reads the scheduler and constructs a
 * new logger.
 */
package com.qualarel.kingspay.helpers;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerInjectedFactory implements Factory<FirebaseEventLogger> {

    private final Provider<Scheduler> scheduler;

    public SchedulerInjectedFactory(Provider<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public FirebaseEventLogger get() {
        // A new logger is made on every call; nothing is cached in this factory.
        return new FirebaseEventLogger(scheduler.get());
    }

    public static Factory<FirebaseEventLogger> create(Provider<Scheduler> scheduler) {
        return new SchedulerInjectedFactory(scheduler);
    }
}
