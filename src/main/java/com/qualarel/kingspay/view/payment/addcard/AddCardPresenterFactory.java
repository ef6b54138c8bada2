/*
 * Dagger factory that assembles an AddCardPresenter from a scheduler, three data-access objects
 * and six observable streams. The constructor and create only keep the providers; each get call
 * reads all ten once, in parameter order, and constructs a new presenter. In this package, the
 * streams for payment service, user name, card number, CVV, expiration date and save clicks have
 * factories that read them from AddCardActivity.ActivityViews.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.model.PaymentService;

import dagger.internal.Factory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;

public final class AddCardPresenterFactory implements Factory<AddCardPresenter> {
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CardDaos> cardDaosProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ProfileDaos> profileDaosProvider;

  private final Provider<Observable<PaymentService>> paymentServiceProvider;

  /**
   * The four Observable<String> providers share one type, so the compiler cannot catch a swap;
   * their order in the constructor, create and get decides which stream the presenter treats as
   * first through fourth.
   */
  private final Provider<Observable<String>> firstStringProvider;

  private final Provider<Observable<String>> secondStringProvider;

  private final Provider<Observable<String>> thirdStringProvider;

  private final Provider<Observable<String>> fourthStringProvider;

  /**
   * Supplies the stream of Unit events, values that signal only that something happened.
   */
  private final Provider<Observable<Unit>> unitProvider;

  public AddCardPresenterFactory(Provider<Scheduler> schedulerProvider,
      Provider<CardDaos> cardDaosProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<Observable<PaymentService>> paymentServiceProvider,
      Provider<Observable<String>> firstStringProvider,
      Provider<Observable<String>> secondStringProvider,
      Provider<Observable<String>> thirdStringProvider,
      Provider<Observable<String>> fourthStringProvider, Provider<Observable<Unit>> unitProvider) {
    this.schedulerProvider = schedulerProvider;
    this.cardDaosProvider = cardDaosProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.profileDaosProvider = profileDaosProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.thirdStringProvider = thirdStringProvider;
    this.fourthStringProvider = fourthStringProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public AddCardPresenter get() {
    // A provider that throws, such as a module factory that got a null stream, aborts construction
    // before any presenter is built.
    return new AddCardPresenter(
        schedulerProvider.get(), cardDaosProvider.get(), customerDaoProvider.get(), profileDaosProvider.get(), paymentServiceProvider.get(), firstStringProvider.get(), secondStringProvider.get(), thirdStringProvider.get(), fourthStringProvider.get(), unitProvider.get());
  }

  /**
   * Mirrors the constructor one-for-one and resolves nothing; resolution is deferred to get.
   */
  public static Factory<AddCardPresenter> create(Provider<Scheduler> schedulerProvider,
      Provider<CardDaos> cardDaosProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ProfileDaos> profileDaosProvider,
      Provider<Observable<PaymentService>> paymentServiceProvider,
      Provider<Observable<String>> firstStringProvider,
      Provider<Observable<String>> secondStringProvider,
      Provider<Observable<String>> thirdStringProvider,
      Provider<Observable<String>> fourthStringProvider, Provider<Observable<Unit>> unitProvider) {
    return new AddCardPresenterFactory(schedulerProvider, cardDaosProvider, customerDaoProvider, profileDaosProvider, paymentServiceProvider, firstStringProvider, secondStringProvider, thirdStringProvider, fourthStringProvider, unitProvider);
  }
}
