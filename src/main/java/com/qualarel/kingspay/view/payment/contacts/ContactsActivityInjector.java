/*
 * Assigns a ContactsActivity's presenter and analytics client fields; the static helpers are what
 * a component calls with values it resolved itself, as injectContactsActivity in
 * DaggerContactsComponent does.
 */
package com.qualarel.kingspay.view.payment.contacts;

import dagger.MembersInjector;

public final class ContactsActivityInjector implements MembersInjector<ContactsActivity> {
    @Override
    public void injectMembers(ContactsActivity instance) {
        injectPresenter(instance, instance.presenter);
        injectAmplitude(instance, instance.analytics);
    }

    public static void injectPresenter(ContactsActivity instance, ContactsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAmplitude(ContactsActivity instance, com.amplitude.api.AmplitudeClient amplitude) {
        instance.analytics = amplitude;
    }
}
