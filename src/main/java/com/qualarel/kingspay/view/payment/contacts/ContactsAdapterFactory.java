/*
 * Builds a new ContactItemDelegate on every get(), handing it the Picasso instance from the stored
 * provider; the factory keeps no delegate, so any caching is left to whoever wraps it.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsAdapterFactory implements Factory<ContactItemDelegate> {
    private final Provider<Picasso> picassoProvider;

    public ContactsAdapterFactory(Provider<Picasso> picassoProvider) {
        this.picassoProvider = picassoProvider;
    }

    public static Factory<ContactItemDelegate> create(Provider<Picasso> picassoProvider) {
        return new ContactsAdapterFactory(picassoProvider);
    }

    @Override
    public ContactItemDelegate get() {
        return new ContactItemDelegate(picassoProvider.get());
    }
}
