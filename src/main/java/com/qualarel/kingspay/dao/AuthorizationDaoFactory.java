/*
 * Builds a new AuthorizationDao on each get() from seven providers. Six of them are resolved at
 * that moment, in constructor order. The KingsChatService provider is instead wrapped with
 * DoubleCheck.lazy, so the service is created only when the DAO first asks for it, and that Lazy
 * reuses it afterwards. The constructor and create take the same arguments in the same order.
 */
package com.qualarel.kingspay.dao;

import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingsChatService;
import com.qualarel.kingspay.tools.preferences.UserPreferences2;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class AuthorizationDaoFactory implements Factory<AuthorizationDao> {

    /**
     * computationScheduler and networkScheduler share the Scheduler type, so only their position
     * tells them apart. Swapping the first two arguments at a call site still compiles, but each
     * DAO would then get the other's scheduler.
     */
    private final Provider<Scheduler> computationScheduler;

    private final Provider<Scheduler> networkScheduler;

    /**
     * Whatever String binding is passed here reaches AuthorizationDao unchanged; nothing in this
     * factory checks it for null or empty.
     */
    private final Provider<String> applicationClientId;

    private final Provider<NetworkObservableProvider> networkObservableProvider;

    /**
     * Go by type: this field carries UserPreferences, while userPreferences carries
     * UserPreferences2.
     */
    private final Provider<UserPreferences> userManager;

    private final Provider<UserPreferences2> userPreferences;

    /**
     * Kept as a Provider rather than resolved, so get() can hand the DAO a Lazy around it.
     */
    private final Provider<KingsChatService> authService;

    public AuthorizationDaoFactory(Provider<Scheduler> computationScheduler,
                                   Provider<Scheduler> networkScheduler,
                                   Provider<String> applicationClientId,
                                   Provider<NetworkObservableProvider> networkObservableProvider,
                                   Provider<UserPreferences> userManager,
                                   Provider<UserPreferences2> userPreferences,
                                   Provider<KingsChatService> authService) {
        this.computationScheduler = computationScheduler;
        this.networkScheduler = networkScheduler;
        this.applicationClientId = applicationClientId;
        this.networkObservableProvider = networkObservableProvider;
        this.userManager = userManager;
        this.userPreferences = userPreferences;
        this.authService = authService;
    }

    public static Factory<AuthorizationDao> create(Provider<Scheduler> computationScheduler,
                                                   Provider<Scheduler> networkScheduler,
                                                   Provider<String> applicationClientId,
                                                   Provider<NetworkObservableProvider> networkObservableProvider,
                                                   Provider<UserPreferences> userManager,
                                                   Provider<UserPreferences2> userPreferences,
                                                   Provider<KingsChatService> authService) {
        return new AuthorizationDaoFactory(computationScheduler, networkScheduler, applicationClientId, networkObservableProvider, userManager, userPreferences, authService);
    }

    /**
     * Each call yields a separate AuthorizationDao, and each DAO gets its own Lazy, so two DAOs do
     * not share one cached auth service through this factory.
     */
    @Override
    public AuthorizationDao get() {
        // The auth service is handed over lazily
        return new AuthorizationDao(computationScheduler.get(), networkScheduler.get(), applicationClientId.get(), networkObservableProvider.get(), userManager.get(), userPreferences.get(), DoubleCheck.lazy(authService));
    }
}
