/*
 * Builds a new SavedCardDelegate on every get(), passing in the scheduler taken from the given
 * provider at that moment; create() is the static entry point used when the component is wired.
 */
package com.qualarel.kingspay.view.payment.card;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideCardHelperFactory implements Factory<SavedCardDelegate> {
    private final Provider<Scheduler> schedulerProvider;

    public ProvideCardHelperFactory(Provider<Scheduler> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SavedCardDelegate get() {
        return new SavedCardDelegate(schedulerProvider.get());
    }

    public static Factory<SavedCardDelegate> create(Provider<Scheduler> schedulerProvider) {
        return new ProvideCardHelperFactory(schedulerProvider);
    }
}
