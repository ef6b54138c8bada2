package com.qualarel.kingspay.view.payment.otp;

import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

import io.reactivex.p_2;
import io.reactivex.x;

import kotlin.m_2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Not scoped itself: every get() builds a new OtpPresenter. OtpComponentImpl wraps it in
 * DoubleCheck so only one is kept per component.
 */
public final class OtpPresenterFactory implements Factory<OtpPresenter> {

  private final Provider<NumericPadPresenter2> numericPadProvider;

  private final Provider<p_2<m_2>> clickObservableProvider;

  private final Provider<p_2<m_2>> resultObservableProvider;

  private final Provider<String> stringProvider;

  private final Provider<InterswitchRepository> accountDaoProvider;

  private final Provider<x> schedulerProvider;

  public OtpPresenterFactory(
      Provider<NumericPadPresenter2> numericPadProvider,
      Provider<p_2<m_2>> clickObservableProvider,
      Provider<p_2<m_2>> resultObservableProvider,
      Provider<String> stringProvider,
      Provider<InterswitchRepository> accountDaoProvider,
      Provider<x> schedulerProvider) {
    this.numericPadProvider = numericPadProvider;
    this.clickObservableProvider = clickObservableProvider;
    this.resultObservableProvider = resultObservableProvider;
    this.stringProvider = stringProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<OtpPresenter> create(
      Provider<NumericPadPresenter2> numericPadProvider,
      Provider<p_2<m_2>> clickObservableProvider,
      Provider<p_2<m_2>> resultObservableProvider,
      Provider<String> stringProvider,
      Provider<InterswitchRepository> accountDaoProvider,
      Provider<x> schedulerProvider) {
    return new OtpPresenterFactory(numericPadProvider, clickObservableProvider, resultObservableProvider, stringProvider, accountDaoProvider, schedulerProvider);
  }

  @Override
  public OtpPresenter get() {
    // Argument order must match the OtpPresenter constructor. The two click streams share a type,
    // so swapping next and resend would compile without error. Each provider is read once per
    // presenter built.
    return new OtpPresenter(numericPadProvider.get(),clickObservableProvider.get(),resultObservableProvider.get(),stringProvider.get(),accountDaoProvider.get(),schedulerProvider.get());
  }
}
