/*
 * Dagger factory that builds a BvnVerificationPresenter from a scheduler, BvnDaos, UserPreferences
 * and an optional user id, each taken from its own provider. It keeps no instance;
 * DaggerBvnVerificationComponent wraps it in DoubleCheck.
 */
package com.qualarel.kingspay.view.payment.bvnverification;

import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.tools.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.Scheduler;
import org.funktionale.option.Option;

public final class BvnVerificationPresenterFactory implements Factory<BvnVerificationPresenter> {
    private final Provider<Scheduler> schedulerProvider;

    private final Provider<BvnDaos> bvnDaosProvider;

    private final Provider<UserPreferences> preferencesProvider;

    /**
     * Supplies the Option-wrapped user id; the Option may be empty, but in the component a null
     * Option is rejected by BvnVerificationStringFactory.
     */
    private final Provider<Option<String>> stringProvider;

    public BvnVerificationPresenterFactory(
            Provider<Scheduler> schedulerProvider,
            Provider<BvnDaos> bvnDaosProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<Option<String>> stringProvider) {
        this.schedulerProvider = schedulerProvider;
        this.bvnDaosProvider = bvnDaosProvider;
        this.preferencesProvider = preferencesProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public BvnVerificationPresenter get() {
        // Queries all four providers on every call and passes them by position, so each call
        // constructs a new presenter.
        return new BvnVerificationPresenter(
                schedulerProvider.get(),
                bvnDaosProvider.get(),
                preferencesProvider.get(),
                stringProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static Factory<BvnVerificationPresenter> create(
            Provider<Scheduler> schedulerProvider,
            Provider<BvnDaos> bvnDaosProvider,
            Provider<UserPreferences> preferencesProvider,
            Provider<Option<String>> stringProvider) {
        return new BvnVerificationPresenterFactory(
                schedulerProvider, bvnDaosProvider, preferencesProvider, stringProvider);
    }
}
