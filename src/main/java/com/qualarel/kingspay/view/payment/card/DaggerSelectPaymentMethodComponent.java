/*
 * Assembles the objects used by the payment-method selection screen. The Builder collects four
 * required inputs, the constructor wires every provider once in initialize, and the getters then
 * hand out objects either from those providers or straight from AppComponent. Providers wrapped in
 * DoubleCheck keep one instance per component, so the presenter, file helper, ResourceStrings and
 * ManagersConsumer are each built at most once; the other providers fetch or build anew on each
 * get(). The presenter, SavedCardDelegate and UnifiedPaymentHolderManager all receive the main
 * scheduler taken from AppComponent.
 */
package com.qualarel.kingspay.view.payment.card;

import android.content.Context;
import android.content.res.Resources;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.util.helper.ResourceStrings;
import com.qualarel.kingspay.view.payment.PaymentViewFactory;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerSelectPaymentMethodComponent implements SelectPaymentMethodComponent {
  /**
   * Parent component that most getters below forward to; it is copied from the builder in
   * initialize, so it is never null once construction succeeds.
   */
  private AppComponent appComponent;

  private Provider<Context> context;

  /**
   * Wrapped in DoubleCheck, so fileHelper() returns the same instance on every call for the life
   * of this component.
   */
  private Provider<com.qualarel.kingspay.util.helper.FileHelper> scopedFileHelperProvider;

  private Provider<AmountFormatter> amountPresenterProvider;

  private Provider<StringResources> paymentViewProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<String> paymentStringProvider;

  private Provider<TimeLockDao> timeLockDaoProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<CardDaos> cardDaosProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<ResourceStrings> fileHelperProvider;

  /**
   * Scoped with DoubleCheck, so the nine dependencies it needs are resolved only on the first
   * getPresenter() call and reused after that.
   */
  private Provider<SelectPaymentMethodPresenter> presenterProvider;

  private Provider<SavedCardDelegate> holderProvider;

  private Provider<UnifiedPaymentHolderManager> holderManagerProvider;

  private Provider<ManagersConsumer> rxBusProvider;

  private ActivityModule appModule;

  /**
   * Kept so paymentString() can ask the activity module for the payment id directly on each call,
   * rather than going through paymentStringProvider.
   */
  private SelectPaymentMethodActivity.ActivityModule activityString;

  /**
   * Private, so only Builder.build can construct the component, and only after it has checked that
   * all four inputs are present.
   */
  private DaggerSelectPaymentMethodComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps the provider references it is given at creation, so a
   * provider must be assigned before anything that depends on it. If, for example,
   * resourcesProvider were assigned after fileHelperProvider, the ResourceStrings factory would
   * hold null and fail on its first get().
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
      // Not scoped, so each getContext() call goes back to the activity module's factory.
      this.context = com.qualarel.kingspay.dagger.activity.ProvideContextFactory.create(builder.appModule);
      this.scopedFileHelperProvider = DoubleCheck.provider(com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory.create(builder.appModule
                    ,
                    this.context));
      this.amountPresenterProvider = com.qualarel.kingspay.view.payment.AmountFactory.create(builder.paymentModule);
      this.paymentViewProvider = com.qualarel.kingspay.view.payment.StringResourcesFactory.create(builder.paymentModule);
      // Re-reads appComponent.getMainScheduler() on each get(); the presenter, card delegate and
      // holder manager all get their scheduler through this provider.
      this.schedulerProvider = new RxSchedulerProvider(builder.appComponent);
      // The payment id is read when the presenter is first built; a null id throws
      // NullPointerException at that moment, not here.
      this.paymentStringProvider = PaymentStringFactory.create(builder.activityModule);
      this.timeLockDaoProvider = new TimeLockDaoProvider(builder.appComponent);
      this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
      this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);
      this.cardDaosProvider = new CardDaosProvider(builder.appComponent);
      this.resourcesProvider = com.qualarel.kingspay.dagger.activity.ProvideResourcesFactory.create(builder.appModule);
      // Depends on resourcesProvider from the previous line, and is scoped, so
      // provideResourceHelper runs at most once per component.
      this.fileHelperProvider =
        DoubleCheck.provider(
                    ResourceHelperFactory.create(builder.activityModule, this.resourcesProvider));
      // All nine providers passed here are assigned above; their order must match the parameter
      // order of SelectPaymentMethodPresenterFactory.create.
      this.presenterProvider =
        DoubleCheck.provider(
                    SelectPaymentMethodPresenterFactory.create(this.amountPresenterProvider,
                            this.paymentViewProvider,
                            this.schedulerProvider,
                            this.paymentStringProvider,
                            this.timeLockDaoProvider,
                            this.paymentsDaoProvider,
                            this.currencyDaosProvider,
                            this.cardDaosProvider,
                            this.fileHelperProvider));
      // Unscoped, so each get() builds a new SavedCardDelegate; here it is only read through the
      // scoped rxBusProvider, so in practice it runs once.
      this.holderProvider = ProvideCardHelperFactory.create(this.schedulerProvider);
      this.holderManagerProvider = UnifiedPaymentHolderManagerFactory.create(this.schedulerProvider);
      // Scoped, so the activity module's provideRxBindings is called once and getRxBus() keeps
      // returning that result.
      this.rxBusProvider =
        DoubleCheck.provider(
                    ProvideRxBusFactory.create(
                            builder.activityModule, this.holderProvider, this.holderManagerProvider));
      this.activityString = builder.activityModule;
  }

  @Override
  public SelectPaymentMethodPresenter getPresenter() {
    // The first call builds the presenter with all its dependencies; later calls return the same
    // object.
    return presenterProvider.get();
  }

  @Override
  public ManagersConsumer getRxBus() {
    return rxBusProvider.get();
  }

  @Override
  public String paymentString() {
    // Reads getPaymentId() on every call with no caching, and throws NullPointerException with the
    // given message if the id is null.
    return Preconditions.checkNotNull(
            activityString.getPaymentId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public void inject(SelectPaymentMethodActivity activity){

  }

  @Override
  public Picasso picasso() {
    // Like most getters below, it forwards to AppComponent without caching and turns a null result
    // into a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
            appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(
            appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(
            appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(
            appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WalletDao settingsDao() {
    return Preconditions.checkNotNull(
            appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * PaymentsDaoProvider asks AppComponent for the same object, so the presenter and callers of
   * this getter share whatever AppComponent returns.
   */
  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(
            appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(
            appComponent.getServerStatusManager(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
            appComponent.notificationDao(),
            "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
            appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
            appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
  }

    @Override
    public UnifiedPaymentsDao unifiedPaymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.unifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDaos profileDaos() {
        return Preconditions.checkNotNull(
                appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CurrencyDaos currencyDaos() {
        return Preconditions.checkNotNull(
                appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardDaos cardDaos() {
        return Preconditions.checkNotNull(
                appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BvnDaos bvnDaos() {
        return Preconditions.checkNotNull(
                appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same source as RxSchedulerProvider, so callers get the scheduler the presenter was given,
     * provided AppComponent returns one instance.
     */
    @Override
    public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
            appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

    /**
     * Delegates to amplitude(), so both methods yield whatever the same factory call returns.
     */
    @Override
    public com.amplitude.api.AmplitudeClient analytics() {
        return amplitude();
    }

/**
 * Calls the factory with appModule on every call; nothing here caches the client.
 */
@Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
            com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory.provideAmplitude(appModule),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unscoped provider, so each call asks the activity module's factory again.
   */
  @Override
  public Context getContext() {
    return context.get();
  }

  /**
   * Returns the DoubleCheck-scoped instance, the same one on every call.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return scopedFileHelperProvider.get();
  }

  @Override
  public io.reactivex.Scheduler ioScheduler() {
    return Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
    return Preconditions.checkNotNull(appComponent.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.FileDaos fileDaos() {
    return Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
    return Preconditions.checkNotNull(appComponent.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.CustomerDao customerDao() {
    return Preconditions.checkNotNull(appComponent.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Setters may be called in any order, and each rejects null at once; build() then requires all
   * four to have been set.
   */
  public static final class Builder {
    private PaymentViewFactory paymentModule;

    private ActivityModule appModule;

    private SelectPaymentMethodActivity.ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null argument
      // fails here rather than later inside build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

      public Builder appModule(ActivityModule appModule) {
          this.appModule = Preconditions.checkNotNull(appModule);
          return this;
      }

    public Builder activityModule(SelectPaymentMethodActivity.ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder paymentModule(PaymentViewFactory paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * The checks run in this order, so when several inputs are missing only the first missing one,
     * the appModule, is named in the IllegalStateException.
     */
    public SelectPaymentMethodComponent build() {
      if (appModule == null) {
          throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (paymentModule == null) {
        throw new IllegalStateException(PaymentViewFactory.class.getCanonicalName() + " must be set");
      }

      if (activityModule == null) {
        throw new IllegalStateException(SelectPaymentMethodActivity.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectPaymentMethodComponent(this);
    }
  }

  /**
   * Turns the AppComponent getter into a Provider so it can be passed to the factories; each get()
   * asks AppComponent again and rejects null.
   */
  private static class RxSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    RxSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
              appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This class and the three that follow share one pattern: each holds the parent component and
   * fetches its DAO from it on every get(), with no caching, throwing NullPointerException if it
   * gets null back.
   */
  private static class TimeLockDaoProvider implements Provider<TimeLockDao> {
    private final AppComponent appComponent;

    TimeLockDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TimeLockDao get() {
      return Preconditions.checkNotNull(
              appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final AppComponent appComponent;

    PaymentsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(
              appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final AppComponent appComponent;

    CurrencyDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(
              appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardDaosProvider implements Provider<CardDaos> {
    private final AppComponent appComponent;

    CardDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardDaos get() {
      return Preconditions.checkNotNull(
              appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
