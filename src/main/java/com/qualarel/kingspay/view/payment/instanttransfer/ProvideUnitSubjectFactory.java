/*
 * Turns InstantTransferPresenterModule.nextClicks() into a provider of Observable<Unit>, which the
 * component hands to the presenter as its last constructor argument.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import io.reactivex.Observable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;

public final class ProvideUnitSubjectFactory implements Factory<Observable<Unit>> {
    private final InstantTransferPresenterModule module;

    public ProvideUnitSubjectFactory(InstantTransferPresenterModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call and throws NullPointerException with this message if the
     * module returns null.
     */
    @Override
    public Observable<Unit> get() {
        return Preconditions.checkNotNull(
                module.nextClicks(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Observable<Unit>> create(InstantTransferPresenterModule module) {
        return new ProvideUnitSubjectFactory(module);
    }
}
