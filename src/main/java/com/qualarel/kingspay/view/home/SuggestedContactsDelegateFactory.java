/*
 * Wraps a ManagersConsumer provider into a new SuggestedContactsDelegate on each get call, sharing
 * whatever instance that provider returns.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestedContactsDelegateFactory implements Factory<SuggestedContactsDelegate> {
    private final Provider<ManagersConsumer> provider;

    public SuggestedContactsDelegateFactory(Provider<ManagersConsumer> provider) {
        this.provider = provider;
    }

    public static Factory<SuggestedContactsDelegate> create(Provider<ManagersConsumer> provider) {
        return new SuggestedContactsDelegateFactory(provider);
    }

    @Override
    public SuggestedContactsDelegate get() {
        // The component passes a scoped provider here, so every delegate built shares one
        // consumer.
        return new SuggestedContactsDelegate(provider.get());
    }
}
