package com.qualarel.kingspay.view.payment.instanttransfer;

import io.reactivex.p_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.m_2;

/**
 * Calls provideUnitSubject on every get and throws NullPointerException if it returns null. Any
 * reuse comes from a scoped wrapper, not here.
 */
public final class ProvideUnitSubjectFactory implements Factory<p_2<m_2>> {
    private final InstantTransferPresenterModule module;

    public ProvideUnitSubjectFactory(InstantTransferPresenterModule module) {
        this.module = module;
    }

    @Override
    public p_2<m_2> get() {
        return Preconditions.checkNotNull(
                module.provideUnitSubject(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<p_2<m_2>> create(InstantTransferPresenterModule module) {
        return new ProvideUnitSubjectFactory(module);
    }
}
