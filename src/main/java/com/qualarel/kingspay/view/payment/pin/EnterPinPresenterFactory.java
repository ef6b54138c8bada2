/*
 * Builds an EnterPinPresenter from four providers: the click Observable, the Integer limit, the
 * Scheduler and the NumericKeyboardHelper. Nothing is built when the factory is created; every
 * get() asks each provider afresh and constructs a new presenter, so caching is left to the
 * caller, which in EnterPinComponentImpl is DoubleCheck.
 */
package com.qualarel.kingspay.view.payment.pin;

import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnterPinPresenterFactory implements Factory<EnterPinPresenter> {
  private final Provider<Observable<Unit>> pinObservableProvider;

  private final Provider<Integer> pinLengthProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<NumericKeyboardHelper> numericPadProvider;

  public EnterPinPresenterFactory(Provider<Observable<Unit>> pinObservableProvider, Provider<Integer> pinLengthProvider, Provider<Scheduler> schedulerProvider, Provider<NumericKeyboardHelper> numericPadProvider) {
    this.pinObservableProvider = pinObservableProvider;
    this.pinLengthProvider = pinLengthProvider;
    this.schedulerProvider = schedulerProvider;
    this.numericPadProvider = numericPadProvider;
  }

  public static Factory<EnterPinPresenter> create(Provider<Observable<Unit>> pinObservableProvider, Provider<Integer> pinLengthProvider, Provider<Scheduler> schedulerProvider, Provider<NumericKeyboardHelper> numericPadProvider) {
    return new EnterPinPresenterFactory(pinObservableProvider, pinLengthProvider, schedulerProvider, numericPadProvider);
  }

  @Override
  public EnterPinPresenter get() {
    // Arguments are fetched left to right, as Java evaluates them; with the component's wiring the
    // limit provider is read here and again inside numericPadProvider.get(), so getPinLimit() runs
    // twice per presenter.
    return new EnterPinPresenter(pinObservableProvider.get(), pinLengthProvider.get(), schedulerProvider.get(), numericPadProvider.get());
  }
}
