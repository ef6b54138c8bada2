/*
 * Dagger factory that builds a CvvPresenter from a NumericKeyboardHelper and a click
 * Observable<Unit>, pulling each from its provider at that moment.
 */
package com.qualarel.kingspay.view.payment.cvv;

import io.reactivex.Observable;

import kotlin.Unit;

import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterCvvPresenterFactory implements Factory<CvvPresenter> {
  private final Provider<NumericKeyboardHelper> numericPadProvider;

  private final Provider<Observable<Unit>> observableProvider;

  public EnterCvvPresenterFactory(
      Provider<NumericKeyboardHelper> numericPadProvider, Provider<Observable<Unit>> observableProvider) {
    this.numericPadProvider = numericPadProvider;
    this.observableProvider = observableProvider;
  }

  /**
   * Makes a new presenter on every call and asks both providers afresh; single-instance behavior
   * comes only from the DoubleCheck wrapper that the component puts around this factory.
   */
  @Override
  public CvvPresenter get() {
    return new CvvPresenter(numericPadProvider.get(), observableProvider.get());
  }

  public static Factory<CvvPresenter> create(
      Provider<NumericKeyboardHelper> numericPadProvider, Provider<Observable<Unit>> observableProvider) {
    return new EnterCvvPresenterFactory(numericPadProvider, observableProvider);
  }
}
