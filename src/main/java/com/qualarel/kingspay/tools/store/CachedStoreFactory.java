/*
 * A Dagger Factory that constructs UserCacheFactory from a UserPreferences2 provider and a
 * Scheduler provider. get() resolves both in that order and passes them straight to the
 * constructor.
 */
package com.qualarel.kingspay.tools.store;

import com.qualarel.kingspay.tools.preferences.UserPreferences2;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new UserCacheFactory on each get(), on the stored user preferences and the given
 * scheduler.
 */
public final class CachedStoreFactory implements Factory<UserCacheFactory> {

    private final Provider<UserPreferences2> userPreferences;

    /**
     * There is only one scheduler here, so unlike the two-scheduler factories it cannot be
     * confused with another provider of the same type.
     */
    private final Provider<Scheduler> computationScheduler;

    public CachedStoreFactory(Provider<UserPreferences2> userPreferences,
                              Provider<Scheduler> computationScheduler) {
        this.userPreferences = userPreferences;
        this.computationScheduler = computationScheduler;
    }

    public static Factory<UserCacheFactory> create(Provider<UserPreferences2> userPreferences,
                                                   Provider<Scheduler> computationScheduler) {
        return new CachedStoreFactory(userPreferences, computationScheduler);
    }

    @Override
    public UserCacheFactory get() {
        // Nothing is cached and no null check is made. Each call builds from whatever the
        // providers return at that moment.
        return new UserCacheFactory(userPreferences.get(), computationScheduler.get());
    }
}
