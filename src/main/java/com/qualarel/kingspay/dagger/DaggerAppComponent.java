package com.qualarel.kingspay.dagger;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.qualarel.kingspay.App;
import com.qualarel.kingspay.api.interceptors.TokenInterceptor;
import com.qualarel.kingspay.api.interceptors.TokenInterceptorFactory;
import com.qualarel.kingspay.api.network.NetworkConfig;
import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.AuthService;
import com.qualarel.kingspay.api.service.MainApiService;
import com.qualarel.kingspay.api.service.StatusApi;
import com.qualarel.kingspay.api.service.UrlUploadService;
import com.qualarel.kingspay.dao.AuthorizationDao;
import com.qualarel.kingspay.dao.AuthorizationDaoFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BanksDaosFactory;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.BvnDaosFactory;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CardDaosFactory;
import com.qualarel.kingspay.dao.ConfigDaoFactory;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.CurrencyDaosFactory;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.CustomerDaoFactory;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.FileDaosFactory;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.HistoryDaosFactory;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.LockTimeDatabaseFactory;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.LoginDaoFactory;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.PaymentsDaoFactory;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.ProfileDaosFactory;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.QrCodeDaosFactory;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.RecipientsDaosFactory;
import com.qualarel.kingspay.dao.SessionDaoFactory;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.dao.TimeLockDaoFactory;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDaoFactory;
import com.qualarel.kingspay.dao.WalletDaoFactory;
import com.qualarel.kingspay.helpers.FirebaseEventLogger;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.IntercomHelperFactory;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.helpers.SchedulerInjectedFactory;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.manager.ServerStatusManagerFactory;
import com.qualarel.kingspay.tools.preferences.AppPreferences;
import com.qualarel.kingspay.tools.preferences.LoginSession;
import com.qualarel.kingspay.tools.preferences.PreferenceManagerFactory;
import com.qualarel.kingspay.tools.preferences.PreferencesStorage;
import com.qualarel.kingspay.tools.preferences.PreferencesStorageFactory;
import com.qualarel.kingspay.tools.preferences.SnakeCaseFieldNamingStrategyFactory;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.qualarel.kingspay.tools.store.CachedStoreFactory;
import com.qualarel.kingspay.tools.store.StoreFactory;
import com.qualarel.kingspay.tools.store.UserCacheFactory;
import com.qualarel.kingspay.util.helper.StringValidator;
import com.qualarel.kingspay.worker.DocumentUploadScheduler;
import com.qualarel.kingspay.worker.MapWorkerFactory;
import com.qualarel.kingspay.worker.UploadDocumentWorker;
import com.qualarel.kingspay.worker.UploadDocumentWorkerFactory;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.qualarel.kingspay.worker.UploadSchedulerFactory;
import com.qualarel.kingspay.worker.UploadSchedulerProvider;
import com.qualarel.kingspay.worker.WorkManagerProvider;
import com.qualarel.kingspay.worker.WorkerFactory;
import com.qualarel.kingspay.worker.WorkerFactoryProvider;
import com.qualarel.kingspay.worker.WorkerModule;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Keeps one provider per dependency and wires them all in initialize. The accessors below only
 * read these providers, so none of them work until the constructor has run initialize.
 */
public final class DaggerAppComponent implements AppComponent {
  private l.a.a_2<com.qualarel.kingspay.tools.preferences.UserPreferences> appPreferences;

  private l.a.a_2<Context> context;

  private l.a.a_2<com.qualarel.kingspay.api.service.AuthService> authService;

  private l.a.a_2<com.qualarel.kingspay.tools.manager.ServerStatusManager> serverStatusManager;

  private l.a.a_2<Gson> gson;

  private l.a.a_2<io.reactivex.x> scheduler;

  private l.a.a_2<com.qualarel.kingspay.dao.AuthorizationDao> authorizationDao;

  private l.a.a_2<NetworkObservableProvider> networkMonitor;

  private l.a.a_2<StoreFactory> cacheStore;

  private l.a.a_2<com.qualarel.kingspay.tools.store.UserCacheFactory> keyValueStore;

  private l.a.a_2<TokenInterceptor> tokenInterceptor;

  private l.a.a_2<String> baseUrl;

  private l.a.a_2<PreferencesStorage> preferenceStore;

  private l.a.a_2<String> apiKey;

  private l.a.a_2<String> serverUrl;

  private l.a.a_2<io.reactivex.x> ioScheduler;

  private l.a.a_2<com.qualarel.kingspay.tools.preferences.AppPreferences> sessionPreferences;

  private l.a.a_2<io.reactivex.x> uiScheduler;

  private l.a.a_2<com.qualarel.kingspay.tools.preferences.LoginSession> userPreferences;

  private l.a.a_2<NetworkConfig> networkHelper;

  private l.a.a_2<okhttp3.x> okHttpClient;

  private l.a.a_2<okhttp3.x> statusOkHttpClient;

  private l.a.a_2<okhttp3.x> authorizedOkHttpClient;

  private l.a.a_2<Retrofit> retrofitClient;

  private l.a.a_2<Retrofit> statusRetrofit;

  private l.a.a_2<StatusApi> statusApi;

  private l.a.a_2<Retrofit> retrofit;

  private l.a.a_2<MainApiService> dataService;

  private l.a.a_2<CardDaos> cardDaos;

  private l.a.a_2<ProfileDaos> profileDaos;

  private l.a.a_2<BanksDaos> banksDaos;

  private l.a.a_2<QrCodeDaos> qrCodeDaos;

  private l.a.a_2<com.qualarel.kingspay.helpers.FirebaseEventLogger> helper;

  private l.a.a_2<RequestCallback> helperProvider;

  private l.a.a_2<PaymentsDao> paymentsDao;

  private l.a.a_2<com.qualarel.kingspay.dao.CustomerDao> customerDao;

  private l.a.a_2<com.qualarel.kingspay.dao.CalculationDao> accountDao;

  private l.a.a_2<StripeRepository> settingsDao;

  private l.a.a_2<InterswitchRepository> notificationDao;

  private l.a.a_2<com.qualarel.kingspay.dao.TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase;

  private l.a.a_2<com.qualarel.kingspay.dao.TimeLockDao.LockTimeDatabase> timeLockDaoProvider;

  private l.a.a_2<com.qualarel.kingspay.dao.TimeLockDao> timeLockDao;

  private l.a.a_2<UnifiedPaymentsDao> unifiedPaymentsDao;

  private l.a.a_2<RecipientsDaos> recipientsDaos;

  private l.a.a_2<HistoryDaos> historyDaos;

  private l.a.a_2<com.qualarel.kingspay.dao.BvnDaos> bvnDaos;

  private l.a.a_2<List<String>> allowedCountries;

  private l.a.a_2<CurrencyDaos> currencyDaos;

  private l.a.a_2<com.qualarel.kingspay.dao.LoginDao> loginDao;

  private l.a.a_2<String> apiKeyProvider;

  private l.a.a_2<String> serverUrlProvider;

  private l.a.a_2<okhttp3.x> okHttpClientFactory;

  private l.a.a_2<Retrofit> retrofitProvider;

  private l.a.a_2<com.qualarel.kingspay.api.service.UrlUploadService> authApiProvider;

  private l.a.a_2<com.qualarel.kingspay.dao.FileDaos> fileDaos;

  private AppModule appModule;

  private l.a.a_2<com.squareup.picasso.Picasso> picassoProvider;

  private l.a.a_2<com.stripe.android.Stripe> stripeProvider;

  private l.a.a_2<IntercomHelper> intercomProvider;

  private l.a.a_2<StringValidator> errorHelperProvider;

  private l.a.a_2<UploadDocumentWorker.Factory> uploadWorkerProvider;

  private l.a.a_2<WorkerFactory> workerFactory;

  private l.a.a_2<androidx.work.r> workManagerProvider;

  private l.a.a_2<DocumentUploadScheduler> syncWorkerProvider;

  private l.a.a_2<UploadScheduler> syncWorkerFactory;

  /**
   * All wiring happens here, so the component is usable as soon as Builder.build returns it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only UploadDocumentWorker is mapped, to workerFactory, and no other worker class has an entry.
   * The map is rebuilt on every call.
   */
  private Map<Class<? extends ListenableWorker>, l.a.a_2<WorkerFactory>> workerProviders() {
    return ImmutableMap.<Class<? extends ListenableWorker>, l.a.a_2<WorkerFactory>>of(UploadDocumentWorker.class, workerFactory);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Three schedulers come from appModule: scheduler from MainSchedulerFactory, ioScheduler from
    // IoSchedulerFactory and uiScheduler from ComputationSchedulerFactory. Go by these factories,
    // not by the field names.
    this.scheduler = MainSchedulerFactory.create(builder.appModule);
    this.context = j.c.a_2.b(ContextFactory.create(builder.appModule));
    this.networkMonitor = j.c.a_2.b(NetworkConfigFactory.create(builder.networkModule, context));
    this.cacheStore = j.c.a_2.b(StoreFactoryProvider.create(builder.appModule, context));
    this.gson = j.c.a_2.b(GsonFactory.create(builder.appModule));
    this.preferenceStore = j.c.a_2.b(PreferencesStorageFactory.create(context));
    this.ioScheduler = IoSchedulerFactory.create(builder.appModule);
    this.keyValueStore = j.c.a_2.b(CachedStoreFactory.create(preferenceStore, ioScheduler));
    // baseUrl is shared by the status Retrofit and the main data Retrofit. The auth Retrofit uses
    // serverUrl instead.
    this.baseUrl = j.c.a_2.b(NetworkStringFactory.create(builder.networkModule));
    this.apiKey = j.c.a_2.b(AppStringFactory.create(builder.appModule));
    this.sessionPreferences = j.c.a_2.b(SnakeCaseFieldNamingStrategyFactory.create(context));
    this.uiScheduler = ComputationSchedulerFactory.create(builder.appModule);
    this.userPreferences = j.c.a_2.b(PreferenceManagerFactory.create(preferenceStore, sessionPreferences, ioScheduler, uiScheduler));
    // appPreferences is built on userPreferences, which in turn reads preferenceStore and
    // sessionPreferences, so all three must already exist.
    this.appPreferences = j.c.a_2.b(PreferencesFactory.create(builder.appModule, userPreferences));
    this.serverUrl = j.c.a_2.b(ServerUrlFactory.create(builder.networkModule));
    this.networkHelper = j.c.a_2.b(NetworkClientFactory.create(builder.networkModule, context));
    this.okHttpClient = j.c.a_2.b(ApiOkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.retrofitClient = j.c.a_2.b(ApiRetrofitFactory.create(builder.networkModule, serverUrl, okHttpClient));
    // AuthService sits on retrofitClient, whose client has no tokenInterceptor. It cannot use the
    // token client, because tokenInterceptor is built from authorizationDao, and authorizationDao
    // needs authService; that would make the graph circular.
    this.authService = j.c.a_2.b(AuthServiceFactory.create(builder.networkModule, retrofitClient));
    this.authorizationDao = j.c.a_2.b(AuthorizationDaoFactory.create(scheduler, ioScheduler, apiKey, networkMonitor, appPreferences, preferenceStore, authService));
    this.tokenInterceptor = TokenInterceptorFactory.create(authorizationDao);
    // There are four OkHttp clients, all built from networkHelper: okHttpClient for auth,
    // statusOkHttpClient for status, authorizedOkHttpClient for data calls and okHttpClientFactory
    // for uploads.
    this.statusOkHttpClient = j.c.a_2.b(OkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.statusRetrofit = j.c.a_2.b(RetrofitFactory.create(builder.networkModule, baseUrl, statusOkHttpClient));
    this.statusApi = j.c.a_2.b(ApiServiceFactory.create(builder.networkModule, statusRetrofit));
    // serverStatusManager must exist before authorizedOkHttpClient, which takes it as an input. It
    // reads status through statusApi, whose client carries neither the token interceptor nor the
    // status manager.
    this.serverStatusManager = j.c.a_2.b(ServerStatusManagerFactory.create(uiScheduler, scheduler, statusApi, gson));
    // Every call through dataService passes tokenInterceptor and serverStatusManager. Picasso
    // below reuses this same client.
    this.authorizedOkHttpClient = j.c.a_2.b(TokenOkHttpClientFactory.create(builder.networkModule, tokenInterceptor, networkHelper, serverStatusManager));
    this.retrofit = j.c.a_2.b(ServiceRetrofitFactory.create(builder.networkModule, baseUrl, authorizedOkHttpClient));
    // Most DAOs below take dataService, so they must stay after this line.
    this.dataService = j.c.a_2.b(MainApiServiceFactory.create(builder.networkModule, retrofit));
    this.cardDaos = j.c.a_2.b(CardDaosFactory.create(scheduler, networkMonitor, cacheStore, gson, keyValueStore, ioScheduler, dataService));
    this.profileDaos = j.c.a_2.b(ProfileDaosFactory.create(dataService, scheduler, gson, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    this.banksDaos = j.c.a_2.b(BanksDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, gson, keyValueStore, ioScheduler));
    this.qrCodeDaos = j.c.a_2.b(QrCodeDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    // helper is built from uiScheduler, and helperProvider wraps it through appModule. paymentsDao
    // takes helperProvider and no dataService.
    this.helper = j.c.a_2.b(SchedulerInjectedFactory.create(uiScheduler));
    this.helperProvider = j.c.a_2.b(AppHelperFactory.create(builder.appModule, helper));
    this.paymentsDao = j.c.a_2.b(PaymentsDaoFactory.create(cacheStore, gson, keyValueStore, helperProvider, ioScheduler));
    this.customerDao = j.c.a_2.b(CustomerDaoFactory.create(scheduler, gson, dataService));
    this.accountDao = j.c.a_2.b(ConfigDaoFactory.create(scheduler, dataService));
    this.settingsDao = j.c.a_2.b(WalletDaoFactory.create(dataService, scheduler, gson));
    this.notificationDao = j.c.a_2.b(SessionDaoFactory.create(dataService, scheduler, gson));
    // The time-lock chain runs context, timeLockDatabase, timeLockDaoProvider, timeLockDao. Each
    // time the provider is asked, it binds the database on timeLockModule.
    this.timeLockDatabase = LockTimeDatabaseFactory.create(context);
    this.timeLockDaoProvider = LockTimeDatabaseModuleFactory.create(builder.timeLockModule, timeLockDatabase);
    this.timeLockDao = j.c.a_2.b(TimeLockDaoFactory.create(timeLockDaoProvider, ioScheduler));
    // unifiedPaymentsDao needs timeLockDao, so it must stay after the time-lock chain.
    this.unifiedPaymentsDao = j.c.a_2.b(UnifiedPaymentsDaoFactory.create(dataService, gson, timeLockDao, scheduler));
    this.recipientsDaos = j.c.a_2.b(RecipientsDaosFactory.create(dataService, scheduler, gson, cacheStore, keyValueStore, networkMonitor, ioScheduler));
    this.historyDaos = j.c.a_2.b(HistoryDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    this.bvnDaos = j.c.a_2.b(BvnDaosFactory.create(scheduler, gson, keyValueStore, dataService));
    this.allowedCountries = j.c.a_2.b(ListStringFactory.create(builder.appModule));
    this.currencyDaos = j.c.a_2.b(CurrencyDaosFactory.create(ioScheduler, cacheStore, keyValueStore, gson));
    // loginDao pulls in currencyDaos and profileDaos, so both must be assigned first.
    this.loginDao = j.c.a_2.b(LoginDaoFactory.create(authService, dataService, apiKey, allowedCountries, scheduler, ioScheduler, currencyDaos, profileDaos, preferenceStore));
    // apiKeyProvider comes from ConfigStringFactory and apiKey from AppStringFactory, and they are
    // two separate strings. sessionDao passes both to OAuthIntentBuilder in that order.
    this.apiKeyProvider = j.c.a_2.b(ConfigStringFactory.create(builder.appModule));
    // The upload stack has its own URL (provideAmazonUrl), its own OkHttp client and its own
    // Retrofit, apart from the data API.
    this.serverUrlProvider = j.c.a_2.b(BaseUrlFactory.create(builder.networkModule));
    this.okHttpClientFactory = j.c.a_2.b(AppOkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.retrofitProvider = j.c.a_2.b(UploadRetrofitFactory.create(builder.networkModule, serverUrlProvider, okHttpClientFactory));
    this.authApiProvider = j.c.a_2.b(UrlUploadServiceFactory.create(builder.networkModule, retrofitProvider));
    // fileDaos uses both the upload service and dataService.
    this.fileDaos = j.c.a_2.b(FileDaosFactory.create(gson, authApiProvider, dataService, cacheStore, keyValueStore, scheduler, ioScheduler));
    // appModule is stored only for getIoScheduler and getMainScheduler, which call its methods
    // directly on each call.
    this.appModule = builder.appModule;
    this.picassoProvider = j.c.a_2.b(PicassoFactory.create(builder.appModule, context, authorizedOkHttpClient));
    this.stripeProvider = j.c.a_2.b(StripeFactory.create(builder.appModule, context));
    this.intercomProvider = j.c.a_2.b(com.qualarel.kingspay.helpers.IntercomHelperFactory.create(context, profileDaos, recipientsDaos));
    this.errorHelperProvider = j.c.a_2.b(UtilHelperFactory.create(builder.appModule, context));
    // uploadWorkerProvider feeds workerFactory, which is the only value in workerProviders.
    this.uploadWorkerProvider = UploadDocumentWorkerFactory.create(fileDaos, errorHelperProvider);
    this.workerFactory = WorkerFactoryProvider.create(builder.workerModule, uploadWorkerProvider);
    this.workManagerProvider = j.c.a_2.b(WorkManagerProvider.create(builder.workerModule, context));
    // syncWorkerFactory exposes this scheduler through workerModule, and getWorkerFactory returns
    // it.
    this.syncWorkerProvider = j.c.a_2.b(UploadSchedulerFactory.create(workManagerProvider, uiScheduler));
    this.syncWorkerFactory = j.c.a_2.b(UploadSchedulerProvider.create(builder.workerModule, syncWorkerProvider));
  }

  @Override
  public OAuthIntentBuilder sessionDao() {
    return new OAuthIntentBuilder(context.get(), apiKeyProvider.get(), apiKey.get(), allowedCountries.get());
  }

  @Override
  public CalculationDao accountDao() {
    return accountDao.get();
  }

  @Override
  public StripeRepository settingsDao() {
    return settingsDao.get();
  }

  @Override
  public InterswitchRepository notificationDao() {
    return notificationDao.get();
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return currencyDaos.get();
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return unifiedPaymentsDao.get();
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return recipientsDaos.get();
  }

  @Override
  public QrCodeDaos qrCodeDaos() {
    return qrCodeDaos.get();
  }

  @Override
  public PaymentsDao paymentsDao() {
    return paymentsDao.get();
  }

  @Override
  public BanksDaos banksDaos() {
    return banksDaos.get();
  }

  @Override
  public HistoryDaos historyDaos() {
    return historyDaos.get();
  }

  @Override
  public LoginDao loginDao() {
    return loginDao.get();
  }

  @Override
  public ProfileDaos profileDaos() {
    return profileDaos.get();
  }

  @Override
  public BvnDaos bvnDaos() {
    return bvnDaos.get();
  }

  @Override
  public TimeLockDao timeLockDao() {
    return timeLockDao.get();
  }

  @Override
  public CustomerDao customerDao() {
    return customerDao.get();
  }

  @Override
  public FileDaos fileDaos() {
    return fileDaos.get();
  }

  @Override
  public CardDaos cardDaos() {
    return cardDaos.get();
  }

  /**
   * Returns appPreferences, which is typed UserPreferences. The field named userPreferences holds
   * the LoginSession.
   */
  @Override
  public UserPreferences getPreferences() {
    return appPreferences.get();
  }

  @Override
  public Context getContext() {
    return context.get();
  }

  @Override
  public RequestCallback getHelper() {
    return helperProvider.get();
  }

  @Override
  public ServerStatusManager getServerStatusManager() {
    return serverStatusManager.get();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  /**
   * Returns a new MapWorkerFactory on each call over the one-entry map. The upload scheduler comes
   * from getWorkerFactory.
   */
  @Override
  public MapWorkerFactory getSyncWorker() {
    return new MapWorkerFactory(workerProviders());
  }

  /**
   * Despite its name, this returns the UploadScheduler held by syncWorkerFactory.
   */
  @Override
  public UploadScheduler getWorkerFactory() {
    return syncWorkerFactory.get();
  }

  @Override
  public IntercomHelper getIntercomHelper() {
    return intercomProvider.get();
  }

  @Override
  public Stripe getStripe() {
    return stripeProvider.get();
  }

  @Override
  public void inject(App application) {
  }

  /**
   * Calls appModule afresh on each call instead of using the ioScheduler provider.
   */
  @Override
  public io.reactivex.x getIoScheduler() {
    return j.c.c.a(appModule.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.x getMainScheduler() {
    return j.c.c.a(appModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only appModule is required. networkModule, timeLockModule and workerModule fall back to fresh
   * default instances, and timeLockModule has no setter, so it is always the default.
   */
  public static final class Builder {
    private TimeLockModule timeLockModule;

    private WorkerModule workerModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public AppComponent build() {
      // Without appModule, build throws IllegalStateException naming AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (timeLockModule == null) {
        this.timeLockModule = new TimeLockModule();
      }
      if (workerModule == null) {
        this.workerModule = new WorkerModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A later call replaces an earlier one, and any module set here is used instead of the default
     * in build.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = j.c.c.a(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = j.c.c.a(appModule);
      return this;
    }

    public Builder workerModule(WorkerModule workerModule) {
      this.workerModule = j.c.c.a(workerModule);
      return this;
    }
  }
}
