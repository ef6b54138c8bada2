/*
 * A Dagger Factory that constructs LoginSession from four providers: the stored user preferences,
 * the app preferences and two schedulers. get() resolves every provider at call time and passes
 * the results to the constructor in field order, so this class never shares an instance itself.
 */
package com.qualarel.kingspay.tools.preferences;

import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a new LoginSession on each get(). Both scheduler providers have type
 * Provider<Scheduler>: the computation scheduler comes before the UI scheduler, as in LoginSession.
 */
public final class PreferenceManagerFactory implements Factory<LoginSession> {

    private final Provider<UserPreferences2> userPreferences;

    private final Provider<AppPreferences> appPreferences;

    /**
     * Has the same type as uiScheduler, and only the parameter order tells them apart. Reordering
     * the parameters here or in create would swap the two without a compile error.
     */
    private final Provider<Scheduler> computationScheduler;

    private final Provider<Scheduler> uiScheduler;

    public PreferenceManagerFactory(Provider<UserPreferences2> userPreferences,
                                    Provider<AppPreferences> appPreferences,
                                    Provider<Scheduler> computationScheduler,
                                    Provider<Scheduler> uiScheduler) {
        this.userPreferences = userPreferences;
        this.appPreferences = appPreferences;
        this.computationScheduler = computationScheduler;
        this.uiScheduler = uiScheduler;
    }

    public static Factory<LoginSession> create(Provider<UserPreferences2> userPreferences,
                                               Provider<AppPreferences> appPreferences,
                                               Provider<Scheduler> computationScheduler,
                                               Provider<Scheduler> uiScheduler) {
        return new PreferenceManagerFactory(userPreferences, appPreferences, computationScheduler, uiScheduler);
    }

    @Override
    public LoginSession get() {
        // Each provider is called once per get(), left to right. No null check is applied here.
        return new LoginSession(userPreferences.get(), appPreferences.get(), computationScheduler.get(), uiScheduler.get());
    }
}
