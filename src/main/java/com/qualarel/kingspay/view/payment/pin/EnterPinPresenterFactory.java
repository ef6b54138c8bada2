package com.qualarel.kingspay.view.payment.pin;

import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

import io.reactivex.p_2;
import io.reactivex.x;

import kotlin.m_2;

/**
 * Holds providers rather than values, so nothing is read from the views or appComponent until
 * get() runs.
 */
public final class EnterPinPresenterFactory implements j.c.b<EnterPinPresenter> {
  private final l.a.a_2<p_2<m_2>> pinObservableProvider;

  private final l.a.a_2<Integer> pinLengthProvider;

  private final l.a.a_2<x> schedulerProvider;

  private final l.a.a_2<NumericPadPresenter2> numericPadProvider;

  public EnterPinPresenterFactory(l.a.a_2<p_2<m_2>> pinObservableProvider, l.a.a_2<Integer> pinLengthProvider, l.a.a_2<x> schedulerProvider, l.a.a_2<NumericPadPresenter2> numericPadProvider) {
    this.pinObservableProvider = pinObservableProvider;
    this.pinLengthProvider = pinLengthProvider;
    this.schedulerProvider = schedulerProvider;
    this.numericPadProvider = numericPadProvider;
  }

  public static j.c.b<EnterPinPresenter> create(l.a.a_2<p_2<m_2>> pinObservableProvider, l.a.a_2<Integer> pinLengthProvider, l.a.a_2<x> schedulerProvider, l.a.a_2<NumericPadPresenter2> numericPadProvider) {
    return new EnterPinPresenterFactory(pinObservableProvider, pinLengthProvider, schedulerProvider, numericPadProvider);
  }

  @Override
  public EnterPinPresenter get() {
    // Arguments are clicks, PIN limit, scheduler and numeric pad, in the order the
    // EnterPinPresenter constructor takes them. Each presenter gets its own new numeric pad, and
    // that pad reads the PIN limit separately from the value passed here.
    return new EnterPinPresenter(pinObservableProvider.get(), pinLengthProvider.get(), schedulerProvider.get(), numericPadProvider.get());
  }
}
