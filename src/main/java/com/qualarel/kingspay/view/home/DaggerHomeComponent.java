/*
 * Builds the home screen's dependency graph from four inputs: an app-wide component, an activity
 * module, a view holder provider and a donate link handler. The Builder checks that all four are
 * present, then initialize wraps each dependency in a Provider and chains them, so the presenter
 * and the adapter ManagersConsumer instances are built lazily on first request. Providers wrapped
 * in DoubleCheck hand out one instance for the life of this component. Most public getters instead
 * go straight to appComponent or contextModule on every call and throw a NullPointerException
 * carrying the quoted message if that source returns null.
 */
package com.qualarel.kingspay.view.home;

import android.content.Context;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideActivityHelperFactory;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.RandomStringGeneratorFactory;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.view.payment.history.PaymentAdapterFactory;
import com.qualarel.kingspay.view.payment.history.PaymentDataFactory;
import com.qualarel.kingspay.view.payment.history.PaymentFilterFactory;
import com.qualarel.kingspay.view.payment.history.PaymentsDepsFactory;
import com.qualarel.kingspay.view.payment.history.TransactionAdapterDelegate;
import com.qualarel.kingspay.view.payment.numericpad.DonateData;
import com.qualarel.kingspay.view.payment.numericpad.DonateLinkHandler;
import com.qualarel.kingspay.view.payment.numericpad.NumericPadEventsFactory;
import com.qualarel.kingspay.view.payment.numericpad.NumericPadRequestsFactory;
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData;
import com.qualarel.kingspay.view.payment.title.TitleFormatter;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Feeds only the file helper provider created in initialize; getContext reads the module
   * directly instead of going through this provider.
   */
  private Provider<Context> context;

  private RxSchedulerProvider rxSchedulerProvider;

  private ProfileDaosProvider profileDaosProvider;

  private CurrencyDaosProvider currencyDaosProvider;

  private HistoryDaosProvider historyDaosProvider;

  private PaymentsDaoProvider paymentsDaoProvider;

  private RecipientsDaosProvider recipientsDaosProvider;

  private Provider<String> stringProvider;

  private PreferencesProvider preferencesProvider;

  private Provider<TitleFormatter> titleProvider;

  private Provider<io.reactivex.Observable<SuperUserRenewalData>> numericPadProvider;

  private Provider<io.reactivex.Observable<DonateData>> numericPadEventProvider;

  /**
   * Scoped with DoubleCheck, so getPresenter returns the same HomePresenter on every call for the
   * life of this component.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Scoped ManagersConsumer for the institution action list; it is read only through
   * rxWrapperProvider, which in turn feeds rxEventBusProvider.
   */
  private Provider<ManagersConsumer> homeRxBusProvider;

  private Provider<MakePaymentToInstitutionDelegate> rxWrapperProvider;

  private PicassoProvider picassoProvider;

  private Provider<TransactionAdapterDelegate> historyProvider;

  private Provider<SuggestedContactDelegate> historyWrapperProvider;

  /**
   * Scoped, so every SuggestedContactsDelegate built through suggestedContactsDelegateProvider
   * shares this one ManagersConsumer.
   */
  private Provider<ManagersConsumer> suggestedContactManagersProvider;

  private Provider<SuggestedContactsDelegate> suggestedContactsDelegateProvider;

  private Provider<ManagersConsumer> rxEventBusProvider;

  /**
   * Holds an RxPermissions, not a settings object; it is scoped, so getEventBus returns one
   * instance per component.
   */
  private Provider<com.tbruyelle.rxpermissions2.RxPermissions> settingsProvider;

  /**
   * Kept after initialize because most public getters delegate to the app component at call time
   * rather than through a stored provider.
   */
  private AppComponent appComponent;

  private ActivityModule contextModule;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is passed by value into the factory that uses it, so it must be assigned before
   * that factory is created. For example, moving the rxWrapperProvider assignment above
   * homeRxBusProvider would hand null to MakePaymentToInstitutionDelegateFactory, and the failure
   * would only show on the first get. No dependency is built here, only provider objects.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.contextModule = builder.contextModule;
    this.context = ProvideContextFactory.create(builder.contextModule);
    // The scoped provider is created but not kept.
    DoubleCheck.provider(ProvideFileHelperFactory.create(builder.contextModule, context));
    // These adapters keep only the app component and ask it again on each get, so the presenter
    // sees whatever instance the app component returns at the moment the presenter is built.
    this.rxSchedulerProvider = new RxSchedulerProvider(builder.appComponent);
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);
    this.historyDaosProvider = new HistoryDaosProvider(builder.appComponent);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.appComponent);
    this.stringProvider = HomeStringFactory.create(builder.viewHolderProvider);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.titleProvider = TitleProvider.create(builder.viewHolderProvider);
    // Both numeric pad observables come from the same DonateLinkHandler passed to the builder, one
    // from its requests factory and one from its events factory.
    this.numericPadProvider =
        NumericPadRequestsFactory.create(builder.numericPadViewModuleDonateLinkHandlerProvider);
    this.numericPadEventProvider =
        NumericPadEventsFactory.create(builder.numericPadViewModuleDonateLinkHandlerProvider);
    // Arguments follow HomePresenterFactory's parameter order.
    // RandomStringGeneratorFactory.provide() fills the eighth slot, which is the factory's
    // eventProvider. Because of the DoubleCheck wrapper, the twelve inner providers are queried
    // once, on the first getPresenter call.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(
                rxSchedulerProvider,
                profileDaosProvider,
                currencyDaosProvider,
                historyDaosProvider,
                paymentsDaoProvider,
                recipientsDaosProvider,
                stringProvider,
                RandomStringGeneratorFactory.provide(),
                preferencesProvider,
                titleProvider,
                numericPadProvider,
                numericPadEventProvider));
    // Wraps RxHubProvider, so the view holder provider's createInstitutionActionHolders runs at
    // most once for this component, on the first get.
    this.homeRxBusProvider =
        DoubleCheck.provider(
            RxHubProvider.create(builder.viewHolderProvider, InstitutionSingleActionDelegateFactory.getInstance()));
    this.rxWrapperProvider = MakePaymentToInstitutionDelegateFactory.create(homeRxBusProvider);
    // One Picasso provider is shared by the transaction adapter delegate and the suggested contact
    // delegate factories.
    this.picassoProvider = new PicassoProvider(builder.appComponent);
    this.historyProvider = PaymentAdapterFactory.createFactory(picassoProvider);
    this.historyWrapperProvider = SuggestedContactDelegateFactory.create(picassoProvider);
    this.suggestedContactManagersProvider =
        DoubleCheck.provider(
            HomeRxBusFactory.create(builder.viewHolderProvider, historyWrapperProvider));
    // Unscoped, so each get builds a new SuggestedContactsDelegate around the same scoped
    // ManagersConsumer.
    this.suggestedContactsDelegateProvider =
        SuggestedContactsDelegateFactory.create(suggestedContactManagersProvider);
    // RxBusProvider's parameters are filled in order: PaymentFilterFactory goes into its
    // titleAdapterProvider slot, historyProvider into transactionAdapterProvider,
    // PaymentsDepsFactory into seeAllAdapterProvider and PaymentDataFactory into
    // emptyAdapterProvider. Scoping means createHistoryHolders and each of these inner gets run
    // only once.
    this.rxEventBusProvider =
        DoubleCheck.provider(
            RxBusProvider.create(
                builder.viewHolderProvider,
                InstantTransferToFriendsDelegateFactory.getInstance(),
                rxWrapperProvider,
                OtherServicesDelegateFactory.getInstance(),
                PaymentFilterFactory.createFactory(),
                historyProvider,
                PaymentsDepsFactory.createFactory(),
                PaymentDataFactory.createFactory(),
                suggestedContactsDelegateProvider));
    // The lambda reads builder.contextModule and casts its context to FragmentActivity on the
    // first getEventBus call, not at build time. A context that is not a FragmentActivity
    // therefore surfaces later, as a ClassCastException from that first call.
    this.settingsProvider =
        DoubleCheck.provider((Provider<com.tbruyelle.rxpermissions2.RxPermissions>) () -> new com.tbruyelle.rxpermissions2.RxPermissions((androidx.fragment.app.FragmentActivity) builder.contextModule.getContext()));
  }

  /**
   * The first call builds the presenter and every dependency it takes. Later calls return that
   * same object.
   */
  @Override
  public HomePresenter getPresenter() {
    return homePresenterProvider.get();
  }

  /**
   * Not cached here: each call asks the app component again and fails with a NullPointerException
   * if it returns null. The delegating getters below follow the same rule.
   */
  @Override
  public IntercomHelper getIntercomHelper() {
    return Preconditions.checkNotNull(
        appComponent.getIntercomHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient getAmplitude2() {
    // Shares amplitude()'s path, so both methods reach the module's provider method on every call.
    return amplitude();
  }

  /**
   * Returns the scoped history ManagersConsumer. The first call triggers createHistoryHolders on
   * the view holder provider.
   */
  @Override
  public ManagersConsumer getAdapter() {
    return rxEventBusProvider.get();
  }

  @Override
  public com.tbruyelle.rxpermissions2.RxPermissions getEventBus() {
    return settingsProvider.get();
  }

  /**
   * Same source as the nested PicassoProvider that feeds the history and suggested contact
   * delegates.
   */
  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.getPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(
        appComponent.getStripe(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(
        appComponent.getHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(
        appComponent.banksDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The method name and returned type differ; callers get the app component's StripeRepository.
   */
  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(
        appComponent.stripeRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.paymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(
        appComponent.getServerStatusManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the app component's InterswitchRepository under this name.
   */
  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
        appComponent.interswitchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
        appComponent.recipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the app component's CalculationDao under this name.
   */
  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
        appComponent.calculationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.unifiedPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(
        appComponent.profileDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(
        appComponent.currencyDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(
        appComponent.cardDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(
        appComponent.bvnDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same app component call backs the RxSchedulerProvider that supplies the presenter's
   * scheduler.
   */
  @Override
  public io.reactivex.Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
        appComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    // The null message says @Provides because this value comes from the activity module's provider
    // method, not from the app component.
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.proxyProvideAmplitude(contextModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public android.content.Context getContext() {
    // Reads the module on each call, bypassing the context provider field.
    return Preconditions.checkNotNull(contextModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    // Calls the module's file helper method directly on each call, not through the DoubleCheck
    // provider created in initialize.
    return Preconditions.checkNotNull(contextModule.provideFileHelper(contextModule.getContext()), "Cannot return null from a non-@Nullable @Provides method");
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
    // Returns an OAuthIntentBuilder under the name sessionDao.
    return Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * All four setters must be called before build, in any order. Calling a setter again replaces
   * the earlier value.
   */
  public static final class Builder {
    private HomeActivity.ViewHolderProvider viewHolderProvider;

    private ActivityModule contextModule;

    /**
     * Holds a DonateLinkHandler instance despite the Provider suffix in its name.
     */
    private DonateLinkHandler numericPadViewModuleDonateLinkHandlerProvider;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order, so with several inputs missing, only the first one missing is
     * named in the exception.
     */
    public HomeComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (viewHolderProvider == null) {
        throw new IllegalStateException(HomeActivity.ViewHolderProvider.class.getCanonicalName() + " must be set");
      }
      if (numericPadViewModuleDonateLinkHandlerProvider == null) {
        throw new IllegalStateException(DonateLinkHandler.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder viewHolderProvider(HomeActivity.ViewHolderProvider viewHolderProvider) {
      // Rejects null at once with a NullPointerException, so build's IllegalStateException only
      // covers setters that were never called.
      this.viewHolderProvider = Preconditions.checkNotNull(viewHolderProvider);
      return this;
    }

    public Builder contextModule(ActivityModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder numericPadViewModuleDonateLinkHandler(DonateLinkHandler numericPadViewModuleDonateLinkHandlerProvider) {
      this.numericPadViewModuleDonateLinkHandlerProvider = Preconditions.checkNotNull(numericPadViewModuleDonateLinkHandlerProvider);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's main scheduler to the Provider interface. It is unscoped: every get
   * asks the app component again.
   */
  private static class RxSchedulerProvider implements Provider<io.reactivex.Scheduler> {
    private final AppComponent appComponent;

    RxSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public io.reactivex.Scheduler get() {
      return Preconditions.checkNotNull(
          appComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unscoped adapter; each get re-queries the app component and throws if the result is null. The
   * following nested providers use the same pattern.
   */
  private static class ProfileDaosProvider implements Provider<ProfileDaos> {
    private final AppComponent appComponent;

    ProfileDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDaos get() {
      return Preconditions.checkNotNull(
          appComponent.profileDaos(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.currencyDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HistoryDaosProvider implements Provider<HistoryDaos> {
    private final AppComponent appComponent;

    HistoryDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HistoryDaos get() {
      return Preconditions.checkNotNull(
          appComponent.historyDaos(),
          "Cannot return null from a non-@Nullable component method");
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
          appComponent.paymentsDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final AppComponent appComponent;

    RecipientsDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(
          appComponent.recipientsDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences to the presenter via getPreferences on the app component.
   */
  private static class PreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both picasso-dependent factories built in initialize.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
