/*
 * Creates PaymentConfirmationPresenter objects for Dagger from seven providers, which the
 * constructor and create only store. get() resolves each provider in turn and passes the values in
 * the presenter's constructor order, starting with the Boolean and String values. The interactor
 * arrives through its own provider, so whether a presenter gets a fresh interactor depends on how
 * that provider is built.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.view.payment.PaymentDataPresenter;

import dagger.internal.Factory;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentConfirmationPresenterFactory implements Factory<PaymentConfirmationPresenter> {
  private final Provider<Boolean> isAddingCardProvider;

  private final Provider<String> stringProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  /**
   * If this is backed by an unscoped PaymentConfirmationInteractorFactory, every presenter built
   * here gets its own new interactor.
   */
  private final Provider<PaymentConfirmationInteractor> interactorProvider;

  private final Provider<PaymentDataPresenter> paymentDataPresenterProvider;

  private final Provider<RequestCallback> requestCallbackProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PaymentConfirmationPresenterFactory(Provider<Boolean> isAddingCardProvider,
      Provider<String> stringProvider, Provider<ProfileDaos> profileDaosProvider,
      Provider<PaymentConfirmationInteractor> interactorProvider,
      Provider<PaymentDataPresenter> paymentDataPresenterProvider,
      Provider<RequestCallback> requestCallbackProvider, Provider<Scheduler> schedulerProvider) {
    this.isAddingCardProvider = isAddingCardProvider;
    this.stringProvider = stringProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.interactorProvider = interactorProvider;
    this.paymentDataPresenterProvider = paymentDataPresenterProvider;
    this.requestCallbackProvider = requestCallbackProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<PaymentConfirmationPresenter> create(
      Provider<Boolean> isAddingCardProvider, Provider<String> stringProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<PaymentConfirmationInteractor> interactorProvider,
      Provider<PaymentDataPresenter> paymentDataPresenterProvider,
      Provider<RequestCallback> requestCallbackProvider, Provider<Scheduler> schedulerProvider) {
    return new PaymentConfirmationPresenterFactory(isAddingCardProvider, stringProvider,
        profileDaosProvider, interactorProvider, paymentDataPresenterProvider, requestCallbackProvider, schedulerProvider);
  }

  /**
   * Each call builds a new presenter and nothing is cached here, so a component that wants one
   * presenter per screen has to wrap this factory in a scoping provider such as DoubleCheck.
   */
  @Override
  public PaymentConfirmationPresenter get() {
    return new PaymentConfirmationPresenter(isAddingCardProvider.get(), stringProvider.get(),
        profileDaosProvider.get(), interactorProvider.get(), paymentDataPresenterProvider.get(), requestCallbackProvider.get(), schedulerProvider.get());
  }
}
