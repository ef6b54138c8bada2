/*
 * Builds a HomePresenter from twelve injected providers. The component creates it once through
 * create and wraps it in DoubleCheck, so a presenter is constructed only on the first request.
 * Each get call resolves every provider afresh and builds a new presenter.
 */
package com.qualarel.kingspay.view.home;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.qualarel.kingspay.view.payment.numericpad.DonateData;
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData;
import com.qualarel.kingspay.view.payment.title.TitleFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final Provider<io.reactivex.Scheduler> rxScheduler;
    private final Provider<ProfileDaos> profileProvider;
    private final Provider<CurrencyDaos> currencyProvider;
    private final Provider<HistoryDaos> historyProvider;
    private final Provider<PaymentsDao> paymentsProvider;
    private final Provider<RecipientsDaos> recipientsProvider;
    private final Provider<String> stringProvider;
    /**
     * Supplies a RandomStringGenerator; the component passes
     * RandomStringGeneratorFactory.provide() here.
     */
    private final Provider<RandomStringGenerator> eventProvider;
    private final Provider<UserPreferences> preferencesProvider;
    private final Provider<TitleFormatter> titleProvider;
    private final Provider<io.reactivex.Observable<SuperUserRenewalData>> numericPadProvider;
    private final Provider<io.reactivex.Observable<DonateData>> numericPadEventProvider;

    public HomePresenterFactory(Provider<io.reactivex.Scheduler> rxScheduler, Provider<ProfileDaos> profileProvider, Provider<CurrencyDaos> currencyProvider, Provider<HistoryDaos> historyProvider, Provider<PaymentsDao> paymentsProvider, Provider<RecipientsDaos> recipientsProvider, Provider<String> stringProvider, Provider<RandomStringGenerator> eventProvider, Provider<UserPreferences> preferencesProvider, Provider<TitleFormatter> titleProvider, Provider<io.reactivex.Observable<SuperUserRenewalData>> numericPadProvider, Provider<io.reactivex.Observable<DonateData>> numericPadEventProvider) {
        this.rxScheduler = rxScheduler;
        this.profileProvider = profileProvider;
        this.currencyProvider = currencyProvider;
        this.historyProvider = historyProvider;
        this.paymentsProvider = paymentsProvider;
        this.recipientsProvider = recipientsProvider;
        this.stringProvider = stringProvider;
        this.eventProvider = eventProvider;
        this.preferencesProvider = preferencesProvider;
        this.titleProvider = titleProvider;
        this.numericPadProvider = numericPadProvider;
        this.numericPadEventProvider = numericPadEventProvider;
    }

    /**
     * Argument order must match the constructor and the presenter's parameters. Swapping the two
     * Observable providers, or any two of the same type, would still compile but would feed the
     * wrong stream.
     */
    public static Factory<HomePresenter> create(Provider<io.reactivex.Scheduler> rxScheduler, Provider<ProfileDaos> profileProvider, Provider<CurrencyDaos> currencyProvider, Provider<HistoryDaos> historyProvider, Provider<PaymentsDao> paymentsProvider, Provider<RecipientsDaos> recipientsProvider, Provider<String> stringProvider, Provider<RandomStringGenerator> eventProvider, Provider<UserPreferences> preferencesProvider, Provider<TitleFormatter> titleProvider, Provider<io.reactivex.Observable<SuperUserRenewalData>> numericPadProvider, Provider<io.reactivex.Observable<DonateData>> numericPadEventProvider) {
        return new HomePresenterFactory(rxScheduler, profileProvider, currencyProvider, historyProvider, paymentsProvider, recipientsProvider, stringProvider, eventProvider, preferencesProvider, titleProvider, numericPadProvider, numericPadEventProvider);
    }

    /**
     * The providers are resolved left to right in argument order, so scheduler and DAO lookups run
     * before the numeric pad observables are created. If any provider throws or its checkNotNull
     * fails, no presenter is built. Caching is left to the caller's DoubleCheck wrapper.
     */
    @Override
    public HomePresenter get() {
        return new HomePresenter(rxScheduler.get(), profileProvider.get(), currencyProvider.get(), historyProvider.get(), paymentsProvider.get(), recipientsProvider.get(), stringProvider.get(), eventProvider.get(), preferencesProvider.get(), titleProvider.get(), numericPadProvider.get(), numericPadEventProvider.get());
    }
}
