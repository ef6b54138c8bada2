package com.qualarel.kingspay.view.payment.bvnverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserIdProvider.getUserIdOption(). A null return throws NullPointerException on each
 * get() call, not when the factory is created.
 */
@SuppressWarnings("unchecked")
public final class BvnVerificationStringFactory implements Factory<p.c.b.a_2<String>> {
    private final BvnVerificationActivity.UserIdProvider module;

    public BvnVerificationStringFactory(BvnVerificationActivity.UserIdProvider module) {
        this.module = module;
    }

    @Override
    public p.c.b.a_2<String> get() {
        return Preconditions.checkNotNull(
                module.getUserIdOption(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<p.c.b.a_2<String>> create(BvnVerificationActivity.UserIdProvider module) {
        return new BvnVerificationStringFactory(module);
    }
}
