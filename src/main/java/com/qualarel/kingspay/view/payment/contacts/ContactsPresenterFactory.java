/*
 * Builds ContactsPresenter objects for Dagger from seven stored providers: profile, recipient,
 * payment and currency data access, a Scheduler, a String and the presenter's AndroidProvider.
 * Nothing is resolved until get(), which calls every provider once and passes the results in the
 * presenter's constructor order. In DaggerContactsComponent this factory is wrapped in
 * DoubleCheck, so there it builds at most one presenter per component.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.view.payment.contacts.ContactsPresenter.AndroidProvider;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ContactsPresenterFactory implements Factory<ContactsPresenter> {
    private final Provider<ProfileDaos> profileDaosProvider;

    private final Provider<RecipientsDaos> recipientsDaosProvider;

    private final Provider<PaymentsDao> paymentsDaoProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Receives whatever String the component binds; DaggerContactsComponent wires
     * ContactsNameFactory here, which yields the module's providePaymentId value.
     */
    private final Provider<String> stringProvider;

    private final Provider<CurrencyDaos> currencyDaosProvider;

    /**
     * Supplies a ContactsPresenter.AndroidProvider value; in DaggerContactsComponent it comes from
     * ContactsModule.createPresenterTexts.
     */
    private final Provider<AndroidProvider> androidProviderProvider;

    public ContactsPresenterFactory(Provider<ProfileDaos> profileDaosProvider,
                                    Provider<RecipientsDaos> recipientsDaosProvider, Provider<PaymentsDao> paymentsDaoProvider,
                                    Provider<Scheduler> schedulerProvider, Provider<String> stringProvider,
                                    Provider<CurrencyDaos> currencyDaosProvider,
                                    Provider<AndroidProvider> androidProviderProvider) {
        this.profileDaosProvider = profileDaosProvider;
        this.recipientsDaosProvider = recipientsDaosProvider;
        this.paymentsDaoProvider = paymentsDaoProvider;
        this.schedulerProvider = schedulerProvider;
        this.stringProvider = stringProvider;
        this.currencyDaosProvider = currencyDaosProvider;
        this.androidProviderProvider = androidProviderProvider;
    }

    public static Factory<ContactsPresenter> create(Provider<ProfileDaos> profileDaosProvider,
                                                    Provider<RecipientsDaos> recipientsDaosProvider, Provider<PaymentsDao> paymentsDaoProvider,
                                                    Provider<Scheduler> schedulerProvider, Provider<String> stringProvider,
                                                    Provider<CurrencyDaos> currencyDaosProvider,
                                                    Provider<AndroidProvider> androidProviderProvider) {
        return new ContactsPresenterFactory(profileDaosProvider, recipientsDaosProvider,
                paymentsDaoProvider, schedulerProvider, stringProvider, currencyDaosProvider, androidProviderProvider);
    }

    /**
     * Resolves each provider on every call and returns a new presenter; no null check is made
     * here, so a null from any provider goes straight to the constructor.
     */
    @Override
    public ContactsPresenter get() {
        return new ContactsPresenter(profileDaosProvider.get(), recipientsDaosProvider.get(),
                paymentsDaoProvider.get(), schedulerProvider.get(), stringProvider.get(), currencyDaosProvider.get(), androidProviderProvider.get());
    }
}
