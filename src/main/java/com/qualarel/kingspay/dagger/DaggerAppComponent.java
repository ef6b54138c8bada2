/*
 * Builds the app's object graph by hand from AppModule, NetworkModule, TimeLockModule and
 * WorkerModule, and exposes the resulting DAOs, helpers and clients through AppComponent
 * accessors. The Builder collects the modules, and the constructor runs initialize once.
 * initialize turns each module factory into a javax.inject.Provider field, and most of these are
 * wrapped in DoubleCheck, so the first get() builds the object and later calls return that same
 * object. Four separate OkHttp/Retrofit chains are wired: one for the auth service, one for server
 * status, one token-carrying client for KingspayApi, and one for uploads. Most accessors just call
 * get(), so objects are built the first time they are requested.
 */
package com.qualarel.kingspay.dagger;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.qualarel.kingspay.App;
import com.qualarel.kingspay.api.interceptors.TokenInterceptor;
import com.qualarel.kingspay.api.interceptors.TokenInterceptorFactory;
import com.qualarel.kingspay.api.network.NetworkConfig;
import com.qualarel.kingspay.api.network.NetworkObservableProvider;
import com.qualarel.kingspay.api.service.KingsChatService;
import com.qualarel.kingspay.api.service.KingspayApi;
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
import com.qualarel.kingspay.dao.WalletDao;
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
import com.qualarel.kingspay.tools.preferences.UserPreferences2;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the UserPreferences that PreferencesFactory builds from appModule and the LoginSession
   * in userPreferences; getPreferences() returns it.
   */
  private javax.inject.Provider<com.qualarel.kingspay.tools.preferences.UserPreferences> appPreferences;

  private javax.inject.Provider<Context> context;

  /**
   * KingsChatService built on retrofitClient, the chain made from serverUrl and okHttpClient with
   * no token interceptor. Both authorizationDao and loginDao take it.
   */
  private javax.inject.Provider<com.qualarel.kingspay.api.service.KingsChatService> authService;

  private javax.inject.Provider<com.qualarel.kingspay.tools.manager.ServerStatusManager> serverStatusManager;

  private javax.inject.Provider<Gson> gson;

  private javax.inject.Provider<io.reactivex.Scheduler> scheduler;

  private javax.inject.Provider<com.qualarel.kingspay.dao.AuthorizationDao> authorizationDao;

  /**
   * NetworkObservableProvider from NetworkConfigFactory, handed to the caching DAOs and
   * authorizationDao. It is distinct from networkHelper, which goes to the OkHttp clients.
   */
  private javax.inject.Provider<NetworkObservableProvider> networkMonitor;

  /**
   * StoreFactory from StoreFactoryProvider over appModule and context, shared by the DAOs that
   * cache responses.
   */
  private javax.inject.Provider<StoreFactory> cacheStore;

  /**
   * UserCacheFactory from CachedStoreFactory over preferenceStore and ioScheduler.
   */
  private javax.inject.Provider<com.qualarel.kingspay.tools.store.UserCacheFactory> keyValueStore;

  /**
   * Not wrapped in DoubleCheck, so every get() goes back to TokenInterceptorFactory; only
   * authorizedOkHttpClient, which takes it, is memoized.
   */
  private javax.inject.Provider<TokenInterceptor> tokenInterceptor;

  /**
   * Base URL from NetworkStringFactory, shared by statusRetrofit and retrofit.
   */
  private javax.inject.Provider<String> baseUrl;

  private javax.inject.Provider<UserPreferences2> preferenceStore;

  /**
   * String from AppStringFactory, passed to authorizationDao, loginDao and each
   * OAuthIntentBuilder.
   */
  private javax.inject.Provider<String> apiKey;

  /**
   * String from ServerUrlFactory; only retrofitClient uses it.
   */
  private javax.inject.Provider<String> serverUrl;

  private javax.inject.Provider<io.reactivex.Scheduler> ioScheduler;

  /**
   * AppPreferences from SnakeCaseFieldNamingStrategyFactory over context; PreferenceManagerFactory
   * takes it.
   */
  private javax.inject.Provider<com.qualarel.kingspay.tools.preferences.AppPreferences> sessionPreferences;

  private javax.inject.Provider<io.reactivex.Scheduler> uiScheduler;

  /**
   * LoginSession from PreferenceManagerFactory; appPreferences is derived from it.
   */
  private javax.inject.Provider<com.qualarel.kingspay.tools.preferences.LoginSession> userPreferences;

  /**
   * NetworkConfig from NetworkClientFactory, passed to all four OkHttp client factories.
   */
  private javax.inject.Provider<NetworkConfig> networkHelper;

  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient;

  private javax.inject.Provider<okhttp3.OkHttpClient> statusOkHttpClient;

  /**
   * This is the client that carries tokenInterceptor and serverStatusManager. picassoProvider also
   * receives it, so image loading goes through the same client as the main API.
   */
  private javax.inject.Provider<okhttp3.OkHttpClient> authorizedOkHttpClient;

  private javax.inject.Provider<Retrofit> retrofitClient;

  private javax.inject.Provider<Retrofit> statusRetrofit;

  private javax.inject.Provider<StatusApi> statusApi;

  private javax.inject.Provider<Retrofit> retrofit;

  /**
   * KingspayApi built on retrofit; most DAOs below take it.
   */
  private javax.inject.Provider<KingspayApi> dataService;

  private javax.inject.Provider<CardDaos> cardDaos;

  private javax.inject.Provider<ProfileDaos> profileDaos;

  private javax.inject.Provider<BanksDaos> banksDaos;

  private javax.inject.Provider<QrCodeDaos> qrCodeDaos;

  /**
   * FirebaseEventLogger from SchedulerInjectedFactory over uiScheduler.
   */
  private javax.inject.Provider<com.qualarel.kingspay.helpers.FirebaseEventLogger> helper;

  /**
   * RequestCallback from AppHelperFactory wrapping helper; paymentsDao and getHelper() use it.
   */
  private javax.inject.Provider<RequestCallback> helperProvider;

  private javax.inject.Provider<PaymentsDao> paymentsDao;

  private javax.inject.Provider<com.qualarel.kingspay.dao.CustomerDao> customerDao;

  /**
   * Holds a CalculationDao built by ConfigDaoFactory.
   */
  private javax.inject.Provider<com.qualarel.kingspay.dao.CalculationDao> accountDao;

  /**
   * Holds a WalletDao built by WalletDaoFactory.
   */
  private javax.inject.Provider<WalletDao> settingsDao;

  /**
   * Holds an InterswitchRepository built by SessionDaoFactory.
   */
  private javax.inject.Provider<InterswitchRepository> notificationDao;

  /**
   * This provider and timeLockDaoProvider are not wrapped in DoubleCheck; only timeLockDao above
   * them is memoized.
   */
  private javax.inject.Provider<com.qualarel.kingspay.dao.TimeLockDao.LockTimeDatabaseImpl> timeLockDatabase;

  private javax.inject.Provider<com.qualarel.kingspay.dao.TimeLockDao.LockTimeDatabase> timeLockDaoProvider;

  private javax.inject.Provider<com.qualarel.kingspay.dao.TimeLockDao> timeLockDao;

  private javax.inject.Provider<UnifiedPaymentsDao> unifiedPaymentsDao;

  private javax.inject.Provider<RecipientsDaos> recipientsDaos;

  private javax.inject.Provider<HistoryDaos> historyDaos;

  private javax.inject.Provider<com.qualarel.kingspay.dao.BvnDaos> bvnDaos;

  /**
   * List from ListStringFactory over appModule, used by loginDao and by each OAuthIntentBuilder.
   */
  private javax.inject.Provider<List<String>> allowedCountries;

  private javax.inject.Provider<CurrencyDaos> currencyDaos;

  private javax.inject.Provider<com.qualarel.kingspay.dao.LoginDao> loginDao;

  /**
   * String from ConfigStringFactory, distinct from apiKey; both go into OAuthIntentBuilder.
   */
  private javax.inject.Provider<String> apiKeyProvider;

  private javax.inject.Provider<String> serverUrlProvider;

  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientFactory;

  /**
   * Upload Retrofit from serverUrlProvider and okHttpClientFactory; its only consumer is
   * authApiProvider, which feeds fileDaos.
   */
  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<com.qualarel.kingspay.api.service.UrlUploadService> authApiProvider;

  private javax.inject.Provider<com.qualarel.kingspay.dao.FileDaos> fileDaos;

  /**
   * Kept so that getIoScheduler and getMainScheduler can call the module directly.
   */
  private AppModule appModule;

  private javax.inject.Provider<com.squareup.picasso.Picasso> picassoProvider;

  private javax.inject.Provider<com.stripe.android.Stripe> stripeProvider;

  private javax.inject.Provider<IntercomHelper> intercomProvider;

  private javax.inject.Provider<StringValidator> errorHelperProvider;

  private javax.inject.Provider<UploadDocumentWorker.Factory> uploadWorkerProvider;

  /**
   * Unscoped; workerProviders() maps UploadDocumentWorker to this provider.
   */
  private javax.inject.Provider<WorkerFactory> workerFactory;

  private javax.inject.Provider<androidx.work.WorkManager> workManagerProvider;

  private javax.inject.Provider<DocumentUploadScheduler> syncWorkerProvider;

  /**
   * UploadScheduler from UploadSchedulerProvider wrapping syncWorkerProvider, the
   * DocumentUploadScheduler built on workManagerProvider and uiScheduler.
   */
  private javax.inject.Provider<UploadScheduler> syncWorkerFactory;

  /**
   * Private: only Builder.build() creates instances, and it fills in default modules first, so
   * initialize never sees a null networkModule, timeLockModule or workerModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A one-entry immutable map from UploadDocumentWorker.class to the unscoped workerFactory; any
   * other worker class has no entry.
   */
  private Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerFactory>> workerProviders() {
    return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerFactory>>of(UploadDocumentWorker.class, workerFactory);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Three schedulers come from appModule: scheduler from IoSchedulerFactory (the DAOs' network
    // scheduler), ioScheduler from ComputationSchedulerFactory and uiScheduler from
    // MainSchedulerFactory. Go by these factories, not by the field names.
    this.scheduler = IoSchedulerFactory.create(builder.appModule);
    // From here on, order matters. Each create call captures the provider fields it is given at
    // that moment, so every field must be assigned before any line that passes it. Moving a line
    // above its inputs would hand a null provider to the factory.
    this.context = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.networkMonitor = dagger.internal.DoubleCheck.provider(NetworkConfigFactory.create(builder.networkModule, context));
    this.cacheStore = dagger.internal.DoubleCheck.provider(StoreFactoryProvider.create(builder.appModule, context));
    this.gson = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule));
    this.preferenceStore = dagger.internal.DoubleCheck.provider(PreferencesStorageFactory.create(context));
    // Assigned before keyValueStore and userPreferences, which both take it.
    this.ioScheduler = ComputationSchedulerFactory.create(builder.appModule);
    this.keyValueStore = dagger.internal.DoubleCheck.provider(CachedStoreFactory.create(preferenceStore, ioScheduler));
    this.baseUrl = dagger.internal.DoubleCheck.provider(NetworkStringFactory.create(builder.networkModule));
    this.apiKey = dagger.internal.DoubleCheck.provider(AppStringFactory.create(builder.appModule));
    this.sessionPreferences = dagger.internal.DoubleCheck.provider(SnakeCaseFieldNamingStrategyFactory.create(context));
    this.uiScheduler = MainSchedulerFactory.create(builder.appModule);
    this.userPreferences = dagger.internal.DoubleCheck.provider(PreferenceManagerFactory.create(preferenceStore, sessionPreferences, ioScheduler, uiScheduler));
    this.appPreferences = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(builder.appModule, userPreferences));
    this.serverUrl = dagger.internal.DoubleCheck.provider(ServerUrlFactory.create(builder.networkModule));
    this.networkHelper = dagger.internal.DoubleCheck.provider(NetworkClientFactory.create(builder.networkModule, context));
    this.okHttpClient = dagger.internal.DoubleCheck.provider(ApiOkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.retrofitClient = dagger.internal.DoubleCheck.provider(ApiRetrofitFactory.create(builder.networkModule, serverUrl, okHttpClient));
    // The auth service sits on its own Retrofit, so authorizationDao, and through it
    // tokenInterceptor, does not depend on authorizedOkHttpClient. This keeps the chain from
    // looping back on itself.
    this.authService = dagger.internal.DoubleCheck.provider(AuthServiceFactory.create(builder.networkModule, retrofitClient));
    this.authorizationDao = dagger.internal.DoubleCheck.provider(AuthorizationDaoFactory.create(scheduler, ioScheduler, apiKey, networkMonitor, appPreferences, preferenceStore, authService));
    // Must follow authorizationDao and precede authorizedOkHttpClient.
    this.tokenInterceptor = TokenInterceptorFactory.create(authorizationDao);
    this.statusOkHttpClient = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.statusRetrofit = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, baseUrl, statusOkHttpClient));
    this.statusApi = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, statusRetrofit));
    // Status calls go through statusOkHttpClient, which has no token interceptor. The resulting
    // manager is then fed into the main client on the next line.
    this.serverStatusManager = dagger.internal.DoubleCheck.provider(ServerStatusManagerFactory.create(uiScheduler, scheduler, statusApi, gson));
    this.authorizedOkHttpClient = dagger.internal.DoubleCheck.provider(TokenOkHttpClientFactory.create(builder.networkModule, tokenInterceptor, networkHelper, serverStatusManager));
    this.retrofit = dagger.internal.DoubleCheck.provider(ServiceRetrofitFactory.create(builder.networkModule, baseUrl, authorizedOkHttpClient));
    this.dataService = dagger.internal.DoubleCheck.provider(MainApiServiceFactory.create(builder.networkModule, retrofit));
    this.cardDaos = dagger.internal.DoubleCheck.provider(CardDaosFactory.create(scheduler, networkMonitor, cacheStore, gson, keyValueStore, ioScheduler, dataService));
    this.profileDaos = dagger.internal.DoubleCheck.provider(ProfileDaosFactory.create(dataService, scheduler, gson, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    this.banksDaos = dagger.internal.DoubleCheck.provider(BanksDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, gson, keyValueStore, ioScheduler));
    this.qrCodeDaos = dagger.internal.DoubleCheck.provider(QrCodeDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    this.helper = dagger.internal.DoubleCheck.provider(SchedulerInjectedFactory.create(uiScheduler));
    this.helperProvider = dagger.internal.DoubleCheck.provider(AppHelperFactory.create(builder.appModule, helper));
    this.paymentsDao = dagger.internal.DoubleCheck.provider(PaymentsDaoFactory.create(cacheStore, gson, keyValueStore, helperProvider, ioScheduler));
    this.customerDao = dagger.internal.DoubleCheck.provider(CustomerDaoFactory.create(scheduler, gson, dataService));
    this.accountDao = dagger.internal.DoubleCheck.provider(ConfigDaoFactory.create(scheduler, dataService));
    this.settingsDao = dagger.internal.DoubleCheck.provider(WalletDaoFactory.create(dataService, scheduler, gson));
    this.notificationDao = dagger.internal.DoubleCheck.provider(SessionDaoFactory.create(dataService, scheduler, gson));
    // Unscoped, like timeLockDaoProvider. Each of their get() calls reaches the factories again,
    // and LockTimeDatabaseModuleFactory calls bindTimeLockDao every time.
    this.timeLockDatabase = LockTimeDatabaseFactory.create(context);
    this.timeLockDaoProvider = LockTimeDatabaseModuleFactory.create(builder.timeLockModule, timeLockDatabase);
    this.timeLockDao = dagger.internal.DoubleCheck.provider(TimeLockDaoFactory.create(timeLockDaoProvider, ioScheduler));
    this.unifiedPaymentsDao = dagger.internal.DoubleCheck.provider(UnifiedPaymentsDaoFactory.create(dataService, gson, timeLockDao, scheduler));
    this.recipientsDaos = dagger.internal.DoubleCheck.provider(RecipientsDaosFactory.create(dataService, scheduler, gson, cacheStore, keyValueStore, networkMonitor, ioScheduler));
    this.historyDaos = dagger.internal.DoubleCheck.provider(HistoryDaosFactory.create(dataService, scheduler, cacheStore, networkMonitor, keyValueStore, ioScheduler));
    this.bvnDaos = dagger.internal.DoubleCheck.provider(BvnDaosFactory.create(scheduler, gson, keyValueStore, dataService));
    this.allowedCountries = dagger.internal.DoubleCheck.provider(ListStringFactory.create(builder.appModule));
    this.currencyDaos = dagger.internal.DoubleCheck.provider(CurrencyDaosFactory.create(ioScheduler, cacheStore, keyValueStore, gson));
    // Needs currencyDaos and profileDaos, so it has to stay below their assignments.
    this.loginDao = dagger.internal.DoubleCheck.provider(LoginDaoFactory.create(authService, dataService, apiKey, allowedCountries, scheduler, ioScheduler, currencyDaos, profileDaos, preferenceStore));
    this.apiKeyProvider = dagger.internal.DoubleCheck.provider(ConfigStringFactory.create(builder.appModule));
    this.serverUrlProvider = dagger.internal.DoubleCheck.provider(BaseUrlFactory.create(builder.networkModule));
    this.okHttpClientFactory = dagger.internal.DoubleCheck.provider(AppOkHttpClientFactory.create(builder.networkModule, networkHelper));
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(UploadRetrofitFactory.create(builder.networkModule, serverUrlProvider, okHttpClientFactory));
    this.authApiProvider = dagger.internal.DoubleCheck.provider(UrlUploadServiceFactory.create(builder.networkModule, retrofitProvider));
    this.fileDaos = dagger.internal.DoubleCheck.provider(FileDaosFactory.create(gson, authApiProvider, dataService, cacheStore, keyValueStore, scheduler, ioScheduler));
    // Set only here, so the scheduler accessors rely on initialize having run, which the
    // constructor guarantees.
    this.appModule = builder.appModule;
    // Picasso is built with authorizedOkHttpClient, so image requests pass through
    // tokenInterceptor and serverStatusManager.
    this.picassoProvider = dagger.internal.DoubleCheck.provider(PicassoFactory.create(builder.appModule, context, authorizedOkHttpClient));
    this.stripeProvider = dagger.internal.DoubleCheck.provider(StripeFactory.create(builder.appModule, context));
    this.intercomProvider = dagger.internal.DoubleCheck.provider(com.qualarel.kingspay.helpers.IntercomHelperFactory.create(context, profileDaos, recipientsDaos));
    this.errorHelperProvider = dagger.internal.DoubleCheck.provider(UtilHelperFactory.create(builder.appModule, context));
    // Both this and workerFactory are unscoped, so each worker lookup reaches
    // UploadDocumentWorkerFactory again.
    this.uploadWorkerProvider = UploadDocumentWorkerFactory.create(fileDaos, errorHelperProvider);
    this.workerFactory = WorkerFactoryProvider.create(builder.workerModule, uploadWorkerProvider);
    this.workManagerProvider = dagger.internal.DoubleCheck.provider(WorkManagerProvider.create(builder.workerModule, context));
    this.syncWorkerProvider = dagger.internal.DoubleCheck.provider(UploadSchedulerFactory.create(workManagerProvider, uiScheduler));
    this.syncWorkerFactory = dagger.internal.DoubleCheck.provider(UploadSchedulerProvider.create(builder.workerModule, syncWorkerProvider));
  }

  @Override
  public OAuthIntentBuilder sessionDao() {
    // Builds a new OAuthIntentBuilder on every call; only its four arguments are memoized.
    // Example: two calls give two builders that share the same context and strings.
    return new OAuthIntentBuilder(context.get(), apiKeyProvider.get(), apiKey.get(), allowedCountries.get());
  }

  @Override
  public CalculationDao accountDao() {
    return accountDao.get();
  }

  @Override
  public WalletDao settingsDao() {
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

  @Override
  public UserPreferences getPreferences() {
    // Returns the memoized UserPreferences derived from the LoginSession in userPreferences.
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

  @Override
  public MapWorkerFactory getSyncWorker() {
    // Creates a new MapWorkerFactory on each call, over a new one-entry map.
    return new MapWorkerFactory(workerProviders());
  }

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

  @Override
  public io.reactivex.Scheduler getIoScheduler() {
    // Bypasses the scheduler field and calls the module on every invocation; a null from
    // provideIoScheduler throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideIoScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler getMainScheduler() {
    // Likewise calls provideMainThreadScheduler directly rather than reading uiScheduler.
    return dagger.internal.Preconditions.checkNotNull(appModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private TimeLockModule timeLockModule;

    private WorkerModule workerModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * appModule is the only required module; the others fall back to new default instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Builder has no setter for timeLockModule, so this default is always the one used.
      if (timeLockModule == null) {
        this.timeLockModule = new TimeLockModule();
      }
      if (workerModule == null) {
        this.workerModule = new WorkerModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Rejects null at once with NullPointerException, so build() can only reach its default when
      // this setter was never called.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder workerModule(WorkerModule workerModule) {
      this.workerModule = dagger.internal.Preconditions.checkNotNull(workerModule);
      return this;
    }
  }
}
