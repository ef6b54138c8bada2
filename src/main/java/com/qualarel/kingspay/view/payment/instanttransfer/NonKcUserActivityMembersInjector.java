/*
 * Assigns the presenter straight to NonKcUserActivity's field, so that field must be reachable
 * from this package; the component calls injectPresenter with its memoized presenter.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import dagger.MembersInjector;

public final class NonKcUserActivityMembersInjector implements MembersInjector<NonKcUserActivity> {
    public static void injectPresenter(NonKcUserActivity instance, NonKcUserPresenter presenter) {
        instance.presenter = presenter;
    }

    // Fields are injected only through the static methods above.
    @Override
    public void injectMembers(NonKcUserActivity instance) {
        throw new UnsupportedOperationException();
    }
}
