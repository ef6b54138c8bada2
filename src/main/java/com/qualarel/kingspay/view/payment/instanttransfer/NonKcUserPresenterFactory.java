package com.qualarel.kingspay.view.payment.instanttransfer;

import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;

import io.reactivex.p_2;
import io.reactivex.x;

import dagger.internal.Factory;

import kotlin.m_2;

import javax.inject.Provider;

/**
 * Builds a new NonKcUserPresenter on every get, pulling each dependency once from its provider.
 * One shared presenter comes only from a wrapper such as the component's DoubleCheck.
 */
public final class NonKcUserPresenterFactory implements Factory<NonKcUserPresenter> {
    private final Provider<x> singleAndSingleSchedulerProvider;

    private final Provider<BanksDaos> banksDaosProvider;

    private final Provider<CurrencyDaos> currencyDaosProvider;

    private final Provider<p_2<String>> firstStringProvider;

    private final Provider<p_2<String>> secondStringProvider;

    private final Provider<p_2<String>> thirdStringProvider;
    private final Provider<p_2<Integer>> integerSubjectProvider;

    private final Provider<p_2<m_2>> unitSubjectProvider;

    /**
     * Parameter order must match the NonKcUserPresenter constructor. The three String providers
     * share one type, so swapping any two still compiles but hands the presenter the wrong
     * streams.
     */
    public NonKcUserPresenterFactory(Provider<x> singleAndSingleSchedulerProvider,
                                     Provider<BanksDaos> banksDaosProvider,
                                     Provider<CurrencyDaos> currencyDaosProvider,
                                     Provider<p_2<String>> firstStringProvider,
                                     Provider<p_2<String>> secondStringProvider,
                                     Provider<p_2<String>> thirdStringProvider,
                                     Provider<p_2<Integer>> integerSubjectProvider,
                                     Provider<p_2<m_2>> unitSubjectProvider) {
        this.singleAndSingleSchedulerProvider = singleAndSingleSchedulerProvider;
        this.banksDaosProvider = banksDaosProvider;
        this.currencyDaosProvider = currencyDaosProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
        this.thirdStringProvider = thirdStringProvider;
        this.integerSubjectProvider = integerSubjectProvider;
        this.unitSubjectProvider = unitSubjectProvider;
    }

    @Override
    public NonKcUserPresenter get() {
        // Every provider is called here in constructor order. A null from one that does not check
        // is passed straight into the presenter.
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
     * The entry the component uses. It takes the same parameters in the same order as the
     * constructor.
     */
    public static Factory<NonKcUserPresenter> create(
            Provider<x> singleAndSingleSchedulerProvider,
            Provider<BanksDaos> banksDaosProvider,
            Provider<CurrencyDaos> currencyDaosProvider,
            Provider<p_2<String>> firstStringProvider,
            Provider<p_2<String>> secondStringProvider,
            Provider<p_2<String>> thirdStringProvider,
            Provider<p_2<Integer>> integerSubjectProvider,
            Provider<p_2<m_2>> unitSubjectProvider) {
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
