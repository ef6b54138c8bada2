/*
 * Supplies the ManagersConsumer binding by asking ContactsModule.createAdapter to assemble it from
 * three item delegates. The module is held directly rather than through a provider, while the
 * delegates come from providers resolved on each get(), so every call invokes createAdapter again
 * with freshly resolved delegates. DaggerContactsComponent wraps this factory in DoubleCheck,
 * which limits it to one ManagersConsumer per component.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.view.payment.contacts.ContactsActivity.ContactsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsRxFactory implements Factory<ManagersConsumer> {
    private final ContactsModule contactsModule;

    private final Provider<ContactItemDelegate> contactItemDelegateProvider;

    private final Provider<HeaderItemDelegate> headerItemDelegateProvider;

    private final Provider<EmptyItemDelegate> emptyItemDelegateProvider;

    public ContactsRxFactory(ContactsModule contactsModule,
                             Provider<ContactItemDelegate> contactItemDelegateProvider, Provider<HeaderItemDelegate> headerItemDelegateProvider,
                             Provider<EmptyItemDelegate> emptyItemDelegateProvider) {
        this.contactsModule = contactsModule;
        this.contactItemDelegateProvider = contactItemDelegateProvider;
        this.headerItemDelegateProvider = headerItemDelegateProvider;
        this.emptyItemDelegateProvider = emptyItemDelegateProvider;
    }

    public static Factory<ManagersConsumer> create(ContactsModule contactsModule,
                                                   Provider<ContactItemDelegate> contactItemDelegateProvider, Provider<HeaderItemDelegate> headerItemDelegateProvider,
                                                   Provider<EmptyItemDelegate> emptyItemDelegateProvider) {
        return new ContactsRxFactory(contactsModule, contactItemDelegateProvider,
                headerItemDelegateProvider, emptyItemDelegateProvider);
    }

    @Override
    public ManagersConsumer get() {
        // Delegates are passed in contact, header, empty order to match createAdapter's
        // parameters.
        ManagersConsumer managersConsumer = contactsModule.createAdapter(contactItemDelegateProvider.get(),
                headerItemDelegateProvider.get(), emptyItemDelegateProvider.get());
        // Rejects a null adapter with a NullPointerException carrying this message.
        Preconditions.checkNotNull(managersConsumer, "Cannot return null from a non-@Nullable @Provides method");
        return managersConsumer;
    }
}
