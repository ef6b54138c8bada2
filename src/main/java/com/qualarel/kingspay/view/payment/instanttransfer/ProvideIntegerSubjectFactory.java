/*
 * Turns InstantTransferPresenterModule.bankSelections() into a provider of Observable<Integer>,
 * which the component hands to the presenter after the three string streams.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIntegerSubjectFactory implements Factory<Observable<Integer>> {
    private final InstantTransferPresenterModule module;

    public ProvideIntegerSubjectFactory(InstantTransferPresenterModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call and throws NullPointerException with this message if the
     * module returns null.
     */
    @Override
    public Observable<Integer> get() {
        return Preconditions.checkNotNull(
                module.bankSelections(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<Integer>> create(InstantTransferPresenterModule module) {
        return new ProvideIntegerSubjectFactory(module);
    }
}
