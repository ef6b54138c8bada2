package com.qualarel.kingspay.view.payment.card;

import io.reactivex.x;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() constructs a new UnifiedPaymentHolderManager, reading schedulerProvider at
 * that moment.
 */
public final class UnifiedPaymentHolderManagerFactory implements Factory<UnifiedPaymentHolderManager> {
    private final Provider<x> schedulerProvider;

    public UnifiedPaymentHolderManagerFactory(Provider<x> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public UnifiedPaymentHolderManager get() {
        return new UnifiedPaymentHolderManager(schedulerProvider.get());
    }

    public static Factory<UnifiedPaymentHolderManager> create(Provider<x> schedulerProvider) {
        return new UnifiedPaymentHolderManagerFactory(schedulerProvider);
    }
}
