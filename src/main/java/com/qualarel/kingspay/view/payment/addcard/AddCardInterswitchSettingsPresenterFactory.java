/*
 * Dagger factory that builds an AddCardInterswitchSettingsPresenter from eight providers matched
 * one-to-one to the presenter's constructor parameters. create and the constructor only store the
 * providers; each get call reads all eight once and constructs a new presenter. Three of the value
 * types, the String, the currency function and the card data, also have providers in this package
 * that read them from AddCardInterswitchSettingsDialogFragment.Module and reject null.
 */
package com.qualarel.kingspay.view.payment.addcard;

import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.model.InterswitchCardData;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.qualarel.kingspay.util.Currency;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AddCardInterswitchSettingsPresenterFactory implements Factory<AddCardInterswitchSettingsPresenter> {
  private final Provider<InterswitchRepository> interswitchDaoProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<CurrencyDaos> currencyDaosProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Supplies the RandomStringGenerator, which is passed fifth to the presenter.
   */
  private final Provider<RandomStringGenerator> resourceHelperProvider;

  private final Provider<String> cardTitleProvider;

  /**
   * Supplies a function mapping a Currency to a pair of strings; this factory hands it over
   * unchanged and never calls it.
   */
  private final Provider<Function1<Currency, Pair<String, String>>> currencyFunctionProvider;

  private final Provider<InterswitchCardData> cardDataProvider;

  public AddCardInterswitchSettingsPresenterFactory(
      Provider<InterswitchRepository> interswitchDaoProvider,
      Provider<PaymentsDao> paymentsDaoProvider, Provider<CurrencyDaos> currencyDaosProvider,
      Provider<Scheduler> schedulerProvider, Provider<RandomStringGenerator> resourceHelperProvider,
      Provider<String> cardTitleProvider,
      Provider<Function1<Currency, Pair<String, String>>> currencyFunctionProvider,
      Provider<InterswitchCardData> cardDataProvider) {
    this.interswitchDaoProvider = interswitchDaoProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.currencyDaosProvider = currencyDaosProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.cardTitleProvider = cardTitleProvider;
    this.currencyFunctionProvider = currencyFunctionProvider;
    this.cardDataProvider = cardDataProvider;
  }

  @Override
  public AddCardInterswitchSettingsPresenter get() {
    // Argument order here must match the presenter constructor exactly; the String provider's
    // value goes sixth, after the generator and before the currency function.
    return new AddCardInterswitchSettingsPresenter(
        interswitchDaoProvider.get(), paymentsDaoProvider.get(), currencyDaosProvider.get(), schedulerProvider.get(), resourceHelperProvider.get(), cardTitleProvider.get(), currencyFunctionProvider.get(), cardDataProvider.get());
  }

  /**
   * Only stores the providers, so a provider that would fail is not noticed until the first get
   * call.
   */
  public static Factory<AddCardInterswitchSettingsPresenter> create(
      Provider<InterswitchRepository> interswitchDaoProvider,
      Provider<PaymentsDao> paymentsDaoProvider, Provider<CurrencyDaos> currencyDaosProvider,
      Provider<Scheduler> schedulerProvider, Provider<RandomStringGenerator> resourceHelperProvider,
      Provider<String> cardTitleProvider,
      Provider<Function1<Currency, Pair<String, String>>> currencyFunctionProvider,
      Provider<InterswitchCardData> cardDataProvider) {
    return new AddCardInterswitchSettingsPresenterFactory(interswitchDaoProvider, paymentsDaoProvider, currencyDaosProvider, schedulerProvider, resourceHelperProvider, cardTitleProvider, currencyFunctionProvider, cardDataProvider);
  }
}
