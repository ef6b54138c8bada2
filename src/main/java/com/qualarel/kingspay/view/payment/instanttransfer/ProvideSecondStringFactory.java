/*
 * Adapts InstantTransferPresenterModule.phoneChanges() into a provider of Observable<String>; the
 * component passes it to the presenter as its second string stream.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSecondStringFactory implements Factory<Observable<String>> {
    private final InstantTransferPresenterModule module;

    public ProvideSecondStringFactory(InstantTransferPresenterModule module) {
        this.module = module;
    }

    /**
     * Each call asks the module again; a null stream raises NullPointerException instead of
     * reaching the presenter.
     */
    @Override
    public Observable<String> get() {
        return Preconditions.checkNotNull(
                module.phoneChanges(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<String>> create(InstantTransferPresenterModule module) {
        return new ProvideSecondStringFactory(module);
    }
}
