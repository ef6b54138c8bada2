/*
 * Exposes the activity's UserIdProvider result as the Option<String> binding consumed by
 * BvnVerificationPresenterFactory.
 */
package com.qualarel.kingspay.view.payment.bvnverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.funktionale.option.Option;

@SuppressWarnings("unchecked")
public final class BvnVerificationStringFactory implements Factory<Option<String>> {
    private final BvnVerificationActivity.UserIdProvider module;

    public BvnVerificationStringFactory(BvnVerificationActivity.UserIdProvider module) {
        this.module = module;
    }

    @Override
    public Option<String> get() {
        // An empty Option passes through unchanged; only a null Option from getUserIdOption throws
        // NullPointerException with this message, and it is read again on every call.
        return Preconditions.checkNotNull(
                module.getUserIdOption(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Option<String>> create(BvnVerificationActivity.UserIdProvider module) {
        return new BvnVerificationStringFactory(module);
    }
}
