package com.qualarel.kingspay.view.payment.cvv;

import io.reactivex.p_2;

import kotlin.m_2;

import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

/**
 * Builds CvvPresenter from the numeric pad and the next-click stream, in that constructor order.
 */
public final class EnterCvvPresenterFactory implements j.c.b<CvvPresenter> {
  private final l.a.a_2<NumericPadPresenter2> numericPadProvider;

  private final l.a.a_2<p_2<m_2>> observableProvider;

  public EnterCvvPresenterFactory(
      l.a.a_2<NumericPadPresenter2> numericPadProvider, l.a.a_2<p_2<m_2>> observableProvider) {
    this.numericPadProvider = numericPadProvider;
    this.observableProvider = observableProvider;
  }

  /**
   * Makes a new CvvPresenter per call, pulling a fresh value from each provider at that moment.
   */
  @Override
  public CvvPresenter get() {
    return new CvvPresenter(numericPadProvider.get(), observableProvider.get());
  }

  public static j.c.b<CvvPresenter> create(
      l.a.a_2<NumericPadPresenter2> numericPadProvider, l.a.a_2<p_2<m_2>> observableProvider) {
    return new EnterCvvPresenterFactory(numericPadProvider, observableProvider);
  }
}
