/*
 * Creates OtpPresenter instances from six providers, with each get() pulling one value from every
 * provider and passing them to the constructor in a fixed order. OtpComponentImpl wraps this
 * factory in DoubleCheck, so there it runs once per component.
 */
package com.qualarel.kingspay.view.payment.otp;

import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OtpPresenterFactory implements Factory<OtpPresenter> {

  private final Provider<NumericKeyboardHelper> numericPadProvider;

  /**
   * The two Observable<Unit> providers share a type, so only their position tells them apart:
   * OtpComponentImpl passes the nextButtonClicks() stream here and the resendButtonClicks() stream
   * in the next one.
   */
  private final Provider<Observable<Unit>> clickObservableProvider;

  private final Provider<Observable<Unit>> resultObservableProvider;

  private final Provider<String> stringProvider;

  private final Provider<InterswitchRepository> accountDaoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public OtpPresenterFactory(
      Provider<NumericKeyboardHelper> numericPadProvider,
      Provider<Observable<Unit>> clickObservableProvider,
      Provider<Observable<Unit>> resultObservableProvider,
      Provider<String> stringProvider,
      Provider<InterswitchRepository> accountDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    this.numericPadProvider = numericPadProvider;
    this.clickObservableProvider = clickObservableProvider;
    this.resultObservableProvider = resultObservableProvider;
    this.stringProvider = stringProvider;
    this.accountDaoProvider = accountDaoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<OtpPresenter> create(
      Provider<NumericKeyboardHelper> numericPadProvider,
      Provider<Observable<Unit>> clickObservableProvider,
      Provider<Observable<Unit>> resultObservableProvider,
      Provider<String> stringProvider,
      Provider<InterswitchRepository> accountDaoProvider,
      Provider<Scheduler> schedulerProvider) {
    return new OtpPresenterFactory(numericPadProvider, clickObservableProvider, resultObservableProvider, stringProvider, accountDaoProvider, schedulerProvider);
  }

  @Override
  public OtpPresenter get() {
    // Arguments follow the constructor's parameter order, and swapping the two Observable<Unit>
    // arguments would still compile but would hand each stream to the other parameter.
    return new OtpPresenter(numericPadProvider.get(),clickObservableProvider.get(),resultObservableProvider.get(),stringProvider.get(),accountDaoProvider.get(),schedulerProvider.get());
  }
}
