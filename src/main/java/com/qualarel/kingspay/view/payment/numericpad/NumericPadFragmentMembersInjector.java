/*
 * Writes the presenter, RxPermissions, Picasso and Amplitude values straight into a
 * NumericPadFragment's fields, one static method per field. NumericPadComponentImpl calls them in
 * that order, and nothing here checks for null.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import com.squareup.picasso.Picasso;
import dagger.MembersInjector;

public final class NumericPadFragmentMembersInjector implements MembersInjector<NumericPadFragment> {

    public static void injectPresenter(NumericPadFragment instance, NumericPadPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDependency(NumericPadFragment instance, com.tbruyelle.rxpermissions2.RxPermissions dependency) {
        instance.rxPermissions = dependency;
    }

    public static void injectPicasso(NumericPadFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    /**
     * The Amplitude client is stored in the field named analytics.
     */
    public static void injectAmplitude(NumericPadFragment instance, com.amplitude.api.AmplitudeClient amplitude) {
        instance.analytics = amplitude;
    }

    // Fields are injected only through the static methods above.
    @Override
    public void injectMembers(NumericPadFragment instance) {
        throw new UnsupportedOperationException();
    }
}
