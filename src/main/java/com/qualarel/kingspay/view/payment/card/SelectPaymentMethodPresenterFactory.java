/*
 * Builds SelectPaymentMethodPresenter from nine providers. The providers are stored at
 * construction, and nothing is resolved until get(), which pulls one value from each provider and
 * passes them to the presenter constructor in a fixed order. Without an outer cache, every get()
 * would make a new presenter with freshly resolved dependencies; the component wraps this factory
 * in DoubleCheck, so one presenter exists per component.
 */
package com.qualarel.kingspay.view.payment.card;

import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.util.helper.ResourceStrings;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;

import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectPaymentMethodPresenterFactory implements Factory<SelectPaymentMethodPresenter> {
    /**
     * Only references are kept here; the objects they stand for are created or fetched when get()
     * runs, so creating this factory is cheap and has no side effects.
     */
    private final Provider<AmountFormatter> amountPresenterProvider;
    private final Provider<StringResources> paymentViewProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<String> stringProvider;
    private final Provider<TimeLockDao> timeLockDaoProvider;
    private final Provider<PaymentsDao> paymentsDaoProvider;
    private final Provider<CurrencyDaos> currencyDaosProvider;
    private final Provider<CardDaos> cardDaosProvider;
    private final Provider<ResourceStrings> fileHelperProvider;

    /**
     * Stores the providers as given, without null checks; a null provider shows up only as a
     * NullPointerException when get() is first called.
     */
    public SelectPaymentMethodPresenterFactory(Provider<AmountFormatter> amountPresenterProvider,
                                               Provider<StringResources> paymentViewProvider,
                                               Provider<Scheduler> schedulerProvider,
                                               Provider<String> stringProvider,
                                               Provider<TimeLockDao> timeLockDaoProvider,
                                               Provider<PaymentsDao> paymentsDaoProvider,
                                               Provider<CurrencyDaos> currencyDaosProvider,
                                               Provider<CardDaos> cardDaosProvider,
                                               Provider<ResourceStrings> fileHelperProvider) {
        this.amountPresenterProvider = amountPresenterProvider;
        this.paymentViewProvider = paymentViewProvider;
        this.schedulerProvider = schedulerProvider;
        this.stringProvider = stringProvider;
        this.timeLockDaoProvider = timeLockDaoProvider;
        this.paymentsDaoProvider = paymentsDaoProvider;
        this.currencyDaosProvider = currencyDaosProvider;
        this.cardDaosProvider = cardDaosProvider;
        this.fileHelperProvider = fileHelperProvider;
    }

    /**
     * The argument order must match the presenter constructor exactly. Several parameters share
     * types with their neighbours only loosely, so two swapped providers of the same type would
     * compile but mix up the values. The string passed here is the payment id, read from
     * stringProvider at this call.
     */
    @Override
    public SelectPaymentMethodPresenter get() {
        return new SelectPaymentMethodPresenter(
                amountPresenterProvider.get(),
                paymentViewProvider.get(),
                schedulerProvider.get(),
                stringProvider.get(),
                timeLockDaoProvider.get(),
                paymentsDaoProvider.get(),
                currencyDaosProvider.get(),
                cardDaosProvider.get(),
                fileHelperProvider.get());
    }

    /**
     * Static entry point used when the component is wired; it takes the same nine providers in the
     * same order as the constructor and simply forwards them.
     */
    public static Factory<SelectPaymentMethodPresenter> create(Provider<AmountFormatter> amountPresenterProvider,
                                                               Provider<StringResources> paymentViewProvider,
                                                               Provider<Scheduler> schedulerProvider,
                                                               Provider<String> stringProvider,
                                                               Provider<TimeLockDao> timeLockDaoProvider,
                                                               Provider<PaymentsDao> paymentsDaoProvider,
                                                               Provider<CurrencyDaos> currencyDaosProvider,
                                                               Provider<CardDaos> cardDaosProvider,
                                                               Provider<ResourceStrings> fileHelperProvider) {
        return new SelectPaymentMethodPresenterFactory(amountPresenterProvider,
                paymentViewProvider,
                schedulerProvider,
                stringProvider,
                timeLockDaoProvider,
                paymentsDaoProvider,
                currencyDaosProvider,
                cardDaosProvider,
                fileHelperProvider);
    }
}
