/*
 * Assembles the objects behind PaymentConfirmationFragment from an ActivityComponent, a
 * PaymentViewFactory and the fragment's PaymentArgs. The component exposes them through getters:
 * the presenter, data presenter, analytics, Picasso, Stripe, payment id and adding-card flag.
 * initialize creates pass-through providers for the DAOs, request callback and scheduler, and
 * builds the amount formatter and string resources from the PaymentViewFactory. It then chains
 * three DoubleCheck providers: the data presenter feeds the interactor, and both feed the
 * presenter. The interactor, the presenter and getPaymentDataPresenter therefore share one data
 * presenter instance. The Builder must receive all three inputs before build() will succeed.
 */
package com.qualarel.kingspay.view.payment.confirmation;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.view.payment.AmountFactory;
import com.qualarel.kingspay.view.payment.PaymentDataPresenter;
import com.qualarel.kingspay.view.payment.PaymentViewFactory;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.StringResourcesFactory;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerPaymentConfirmationComponent implements PaymentConfirmationFragment.PaymentConfirmationComponent {
  /**
   * Reads providesIsAddingCard, the same value isAddingCard returns, each time it is asked.
   */
  private Provider<Boolean> flagProvider;

  /**
   * Payment id from the args, passed to the data presenter, interactor and presenter factories
   * alike.
   */
  private Provider<String> stringProvider;

  private Provider<ProfileDaos> profileDaosProvider;

  private Provider<CalculationDao> secondaryDaoProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<StripeRepository> walletDaoProvider;

  private Provider<InterswitchRepository> accountDaoProvider;

  private Provider<UnifiedPaymentsDao> unifiedPaymentsDaoProvider;

  private Provider<CardDaos> cardDaosProvider;

  private Provider<BvnDaos> bvnDaosProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<RequestCallback> helperProvider;

  /**
   * This provider and paymentDataProvider come from the PaymentViewFactory, not from the activity
   * component.
   */
  private Provider<AmountFormatter> amountProvider;

  private Provider<StringResources> paymentDataProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Single-instance holder; the same PaymentDataPresenter goes to the interactor, the presenter
   * and getPaymentDataPresenter.
   */
  private Provider<PaymentDataPresenter> dataPresenterProvider;

  private Provider<PaymentConfirmationInteractor> interactorProvider;

  private Provider<PaymentConfirmationPresenter> presenterProvider;

  private PaymentConfirmationFragment.PaymentArgs module;

  private ActivityComponent appComponent;

  private DaggerPaymentConfirmationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The providers below take builder.module and builder.appComponent directly, so assigning
    // module first and appComponent last does not change them.
    this.module = builder.module;
    this.flagProvider = PaymentConfirmationFlagFactory.create(builder.module);
    this.stringProvider = PaymentConfirmationStringFactory.create(builder.module);
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);
    this.secondaryDaoProvider = new SecondaryDaoProvider(builder.appComponent);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
    this.walletDaoProvider = new WalletDaoProvider(builder.appComponent);
    this.accountDaoProvider = new AccountDaoProvider(builder.appComponent);
    this.unifiedPaymentsDaoProvider = new UnifiedPaymentsDaoProvider(builder.appComponent);
    this.cardDaosProvider = new CardDaosProvider(builder.appComponent);
    this.bvnDaosProvider = new BvnDaosProvider(builder.appComponent);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);
    this.helperProvider = new HelperProvider(builder.appComponent);
    // These two lines are the only use of paymentModule. They are not wrapped in DoubleCheck here,
    // so any caching depends on AmountFactory and StringResourcesFactory.
    this.amountProvider = AmountFactory.create(builder.paymentModule);
    this.paymentDataProvider = StringResourcesFactory.create(builder.paymentModule);
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    // Receives the args object itself instead of a provider, because the factory calls
    // createPresenter on it. The result is built once per component, on first request.
    this.dataPresenterProvider =
        DoubleCheck.provider(
            PaymentDataPresenterFactory.create(
                builder.module,
                paymentsDaoProvider,
                currencyDaosProvider,
                amountProvider,
                paymentDataProvider,
                stringProvider,
                schedulerProvider));
    // dataPresenterProvider has to be assigned before this line and before the presenter's line.
    // Both factories capture the provider reference when they are created, and a still-null field
    // would fail once get() runs.
    this.interactorProvider =
        DoubleCheck.provider(
            PaymentConfirmationInteractorFactory.create(
                secondaryDaoProvider,
                paymentsDaoProvider,
                walletDaoProvider,
                accountDaoProvider,
                unifiedPaymentsDaoProvider,
                cardDaosProvider,
                stringProvider,
                bvnDaosProvider,
                currencyDaosProvider,
                helperProvider,
                dataPresenterProvider));
    // getPresenter and paymentResultHandler both return from this provider, so they hand out one
    // shared presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(
            PaymentConfirmationPresenterFactory.create(
                flagProvider,
                stringProvider,
                profileDaosProvider,
                interactorProvider,
                dataPresenterProvider,
                helperProvider,
                schedulerProvider));
    // Stored only for the direct getters below; the providers above already captured
    // builder.appComponent.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PaymentConfirmationFragment paymentConfirmationFragment) {}

  @Override
  public PaymentConfirmationPresenter getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public PaymentConfirmationPresenter paymentResultHandler() {
    return presenterProvider.get();
  }

  @Override
  public com.amplitude.api.AmplitudeClient getAnalytics() {
    // Each call asks the parent component again and throws NullPointerException if it returns
    // null; nothing is cached.
    return Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getPaymentId() {
    // Calls providesPaymentId directly instead of going through stringProvider, with the same null
    // check, so both routes give the args' current value.
    return Preconditions.checkNotNull(module.providesPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentDataPresenter getPaymentDataPresenter() {
    return dataPresenterProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe getStripe() {
    return Preconditions.checkNotNull(appComponent.stripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public boolean isAddingCard() {
    // Unboxed boolean from the args; flagProvider reads the same method.
    return module.providesIsAddingCard();
  }

  public static final class Builder {
    private PaymentViewFactory paymentModule;

    private PaymentConfirmationFragment.PaymentArgs module;

    private ActivityComponent appComponent;

    private Builder() {}

    public Builder paymentModule(PaymentViewFactory paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder module(PaymentConfirmationFragment.PaymentArgs module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null-checks its argument and then discards it, so it has no effect on build().
     */
    @Deprecated
    public Builder appDependency(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(ActivityComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in the order module, paymentModule, appComponent, so the exception names the
     * first missing one.
     */
    public PaymentConfirmationFragment.PaymentConfirmationComponent build() {
      if (module == null) {
        throw new IllegalStateException(PaymentConfirmationFragment.PaymentArgs.class.getCanonicalName() + " must be set");
      }
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentViewFactory.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentConfirmationComponent(this);
    }
  }

  /**
   * Like every nested provider here, forwards get() to the matching ActivityComponent method on
   * each call without caching, and rejects a null result with NullPointerException.
   */
  private static class ProfileDaosProvider implements Provider<ProfileDaos> {
    private final ActivityComponent appComponent;

    ProfileDaosProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDaos get() {
      return Preconditions.checkNotNull(appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SecondaryDaoProvider implements Provider<CalculationDao> {
    private final ActivityComponent appComponent;

    SecondaryDaoProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CalculationDao get() {
      return Preconditions.checkNotNull(appComponent.calculationDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final ActivityComponent appComponent;

    PaymentsDaoProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WalletDaoProvider implements Provider<StripeRepository> {
    private final ActivityComponent appComponent;

    WalletDaoProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StripeRepository get() {
      return Preconditions.checkNotNull(appComponent.stripeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountDaoProvider implements Provider<InterswitchRepository> {
    private final ActivityComponent appComponent;

    AccountDaoProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InterswitchRepository get() {
      return Preconditions.checkNotNull(appComponent.interswitchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UnifiedPaymentsDaoProvider implements Provider<UnifiedPaymentsDao> {
    private final ActivityComponent appComponent;

    UnifiedPaymentsDaoProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UnifiedPaymentsDao get() {
      return Preconditions.checkNotNull(appComponent.unifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardDaosProvider implements Provider<CardDaos> {
    private final ActivityComponent appComponent;

    CardDaosProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardDaos get() {
      return Preconditions.checkNotNull(appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BvnDaosProvider implements Provider<BvnDaos> {
    private final ActivityComponent appComponent;

    BvnDaosProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BvnDaos get() {
      return Preconditions.checkNotNull(appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Currency DAOs reach both the data presenter and the interactor through this provider.
   */
  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final ActivityComponent appComponent;

    CurrencyDaosProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The request callback is passed to both the interactor and presenter factories.
   */
  private static class HelperProvider implements Provider<RequestCallback> {
    private final ActivityComponent appComponent;

    HelperProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RequestCallback get() {
      return Preconditions.checkNotNull(appComponent.requestCallback(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same scheduler provider goes to the data presenter and presenter factories but not to the
   * interactor.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final ActivityComponent appComponent;

    SchedulerProvider(ActivityComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
