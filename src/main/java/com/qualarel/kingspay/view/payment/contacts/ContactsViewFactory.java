/*
 * Supplies ContactsPresenter.AndroidProvider by calling ContactsModule.createPresenterTexts on
 * every get(), so each call receives whatever the module returns at that moment, with null
 * rejected.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.qualarel.kingspay.view.payment.contacts.ContactsActivity.ContactsModule;
import com.qualarel.kingspay.view.payment.contacts.ContactsPresenter.AndroidProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsViewFactory implements Factory<AndroidProvider> {
    private final ContactsModule contactsModule;

    public ContactsViewFactory(ContactsModule contactsModule) {
        this.contactsModule = contactsModule;
    }

    public static Factory<AndroidProvider> create(ContactsModule contactsModule) {
        return new ContactsViewFactory(contactsModule);
    }

    @Override
    public AndroidProvider get() {
        AndroidProvider androidProvider = contactsModule.createPresenterTexts();
        // A null from the module raises NullPointerException here, before the value can reach
        // ContactsPresenterFactory.
        Preconditions.checkNotNull(androidProvider, "Cannot return null from a non-@Nullable @Provides method");
        return androidProvider;
    }
}
