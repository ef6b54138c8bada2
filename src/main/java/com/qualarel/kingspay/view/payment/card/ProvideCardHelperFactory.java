package com.qualarel.kingspay.view.payment.card;

import io.reactivex.x;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new SavedCardDelegate, reading schedulerProvider at that moment
 * rather than at construction.
 */
public final class ProvideCardHelperFactory implements Factory<SavedCardDelegate> {
    private final Provider<x> schedulerProvider;

    public ProvideCardHelperFactory(Provider<x> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SavedCardDelegate get() {
        return new SavedCardDelegate(schedulerProvider.get());
    }

    public static Factory<SavedCardDelegate> create(Provider<x> schedulerProvider) {
        return new ProvideCardHelperFactory(schedulerProvider);
    }
}
