/*
 * Sets BvnVerificationActivity's injected fields by direct assignment, one static method per
 * field; DaggerBvnVerificationComponent calls them from its injectActivity.
 */
package com.qualarel.kingspay.view.payment.bvnverification;

import com.qualarel.kingspay.helpers.IntercomHelper;

import dagger.MembersInjector;

public final class BvnVerificationActivityMembersInjector implements MembersInjector<BvnVerificationActivity> {
    /**
     * Plain field writes: no null check is made here, and calling again overwrites the previous
     * value.
     */
    public static void injectPresenter(BvnVerificationActivity instance,
                                       BvnVerificationPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The activity fields must be accessible from this package for these assignments to compile.
     */
    public static void injectAnalytics(BvnVerificationActivity instance, com.amplitude.api.AmplitudeClient analytics) {
        instance.analytics = analytics;
    }

    public static void injectIntercomHelper(BvnVerificationActivity instance,
                                            IntercomHelper intercomHelper) {
        instance.intercomHelper = intercomHelper;
    }

    // Fields are injected only through the static methods above.
    @Override
    public void injectMembers(BvnVerificationActivity instance) {
        throw new UnsupportedOperationException();
    }
}
