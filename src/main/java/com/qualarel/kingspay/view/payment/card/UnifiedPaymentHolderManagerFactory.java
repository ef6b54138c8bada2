/*
 * Builds a new UnifiedPaymentHolderManager on every get(), giving it the scheduler taken from the
 * given provider at that moment; create() is the static entry point used when the component is
 * wired.
 */
package com.qualarel.kingspay.view.payment.card;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnifiedPaymentHolderManagerFactory implements Factory<UnifiedPaymentHolderManager> {
    private final Provider<Scheduler> schedulerProvider;

    public UnifiedPaymentHolderManagerFactory(Provider<Scheduler> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public UnifiedPaymentHolderManager get() {
        return new UnifiedPaymentHolderManager(schedulerProvider.get());
    }

    public static Factory<UnifiedPaymentHolderManager> create(Provider<Scheduler> schedulerProvider) {
        return new UnifiedPaymentHolderManagerFactory(schedulerProvider);
    }
}
