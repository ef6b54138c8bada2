/*
 * Builds a NonKcUserPresenter from eight providers. get pulls one value from each provider in
 * constructor-argument order and passes them in that order. Nothing is cached here, so each get
 * makes a new presenter with fresh values. In the instant-transfer component this factory is
 * wrapped in DoubleCheck, which is why only one presenter exists per component. create is a static
 * shorthand for the constructor.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import dagger.internal.Factory;

import kotlin.Unit;

import javax.inject.Provider;

public final class NonKcUserPresenterFactory implements Factory<NonKcUserPresenter> {
    /**
     * The component wires this to the AppComponent's main scheduler.
     */
    private final Provider<Scheduler> singleAndSingleSchedulerProvider;

    private final Provider<BanksDaos> banksDaosProvider;

    private final Provider<CurrencyDaos> currencyDaosProvider;

    /**
     * The three string providers are told apart only by position. In the component, first, second
     * and third come from nameChanges, phoneChanges and accountNumberChanges.
     */
    private final Provider<Observable<String>> firstStringProvider;

    private final Provider<Observable<String>> secondStringProvider;

    private final Provider<Observable<String>> thirdStringProvider;
    /**
     * Comes from the module's bankSelections stream.
     */
    private final Provider<Observable<Integer>> integerSubjectProvider;

    /**
     * Comes from the module's nextClicks stream; it emits Unit, so only the event matters, not a
     * value.
     */
    private final Provider<Observable<Unit>> unitSubjectProvider;

    public NonKcUserPresenterFactory(Provider<Scheduler> singleAndSingleSchedulerProvider,
                                     Provider<BanksDaos> banksDaosProvider,
                                     Provider<CurrencyDaos> currencyDaosProvider,
                                     Provider<Observable<String>> firstStringProvider,
                                     Provider<Observable<String>> secondStringProvider,
                                     Provider<Observable<String>> thirdStringProvider,
                                     Provider<Observable<Integer>> integerSubjectProvider,
                                     Provider<Observable<Unit>> unitSubjectProvider) {
        this.singleAndSingleSchedulerProvider = singleAndSingleSchedulerProvider;
        this.banksDaosProvider = banksDaosProvider;
        this.currencyDaosProvider = currencyDaosProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
        this.thirdStringProvider = thirdStringProvider;
        this.integerSubjectProvider = integerSubjectProvider;
        this.unitSubjectProvider = unitSubjectProvider;
    }

    /**
     * If any provider's get throws, for example a null check in a module factory, no presenter is
     * created and the exception reaches the caller, which is inject.
     */
    @Override
    public NonKcUserPresenter get() {
        return new NonKcUserPresenter(
                singleAndSingleSchedulerProvider.get(),
                banksDaosProvider.get(),
                currencyDaosProvider.get(),
                firstStringProvider.get(),
                secondStringProvider.get(),
                thirdStringProvider.get(),
                integerSubjectProvider.get(),
                unitSubjectProvider.get());
    }

    /**
     * Takes the same eight providers in the same order as the constructor; callers must keep the
     * three Observable<String> arguments in the right positions.
     */
    public static Factory<NonKcUserPresenter> create(
            Provider<Scheduler> singleAndSingleSchedulerProvider,
            Provider<BanksDaos> banksDaosProvider,
            Provider<CurrencyDaos> currencyDaosProvider,
            Provider<Observable<String>> firstStringProvider,
            Provider<Observable<String>> secondStringProvider,
            Provider<Observable<String>> thirdStringProvider,
            Provider<Observable<Integer>> integerSubjectProvider,
            Provider<Observable<Unit>> unitSubjectProvider) {
        return new NonKcUserPresenterFactory(
                singleAndSingleSchedulerProvider,
                banksDaosProvider,
                currencyDaosProvider,
                firstStringProvider,
                secondStringProvider,
                thirdStringProvider,
                integerSubjectProvider,
                unitSubjectProvider);
    }
}
