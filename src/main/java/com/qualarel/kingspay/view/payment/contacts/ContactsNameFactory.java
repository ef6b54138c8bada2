/*
 * Supplies the String binding by calling ContactsModule.providePaymentId on every get() and
 * rejecting a null result.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.qualarel.kingspay.view.payment.contacts.ContactsActivity.ContactsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsNameFactory implements Factory<String> {
    private final ContactsModule contactsModule;

    public ContactsNameFactory(ContactsModule contactsModule) {
        this.contactsModule = contactsModule;
    }

    public static Factory<String> create(ContactsModule contactsModule) {
        return new ContactsNameFactory(contactsModule);
    }

    @Override
    public String get() {
        String paymentId = contactsModule.providePaymentId();
        // Throws NullPointerException with this message when the module returns null, so a missing
        // value fails at injection time instead of later inside the presenter.
        Preconditions.checkNotNull(paymentId, "Cannot return null from a non-@Nullable @Provides method");
        return paymentId;
    }
}
