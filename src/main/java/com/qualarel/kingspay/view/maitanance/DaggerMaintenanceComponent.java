/*
 * Assembles the dependencies a maintenance screen can ask for. Nearly every accessor forwards to
 * the shared AppComponent and turns a null answer into a NullPointerException. The context,
 * analytics client and file helper come from the ActivityModule instead. Instances come only from
 * Builder, which needs both the AppComponent and the ActivityModule before build() succeeds.
 * initialize() then copies both inputs and wires the file helper provider on top of a context
 * provider, and no field is reassigned after that.
 */
package com.qualarel.kingspay.view.maitanance;

import android.content.Context;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

public final class DaggerMaintenanceComponent implements MaintenanceComponent {
  /**
   * Source for most accessors; build() guarantees it is non-null, so each accessor only has to
   * check the value it gets back.
   */
  private AppComponent appComponent;

  /**
   * Activity-level module, read directly by amplitude() and getContext() and, through their
   * factories, by the context and file helper providers.
   */
  private ActivityModule appModule;

  /**
   * Context provider built from appModule; it is only an input to the file helper provider,
   * because getContext() asks appModule directly.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<com.qualarel.kingspay.util.helper.FileHelper> provideFileHelperProvider;

  /**
   * Private so that instances come only from Builder.build(), after both inputs have been checked.
   */
  private DaggerMaintenanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: contextProvider must exist before it is passed to the file helper factory. The
   * builder's values are already non-null here, because build() refuses to call the constructor
   * otherwise.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    this.contextProvider = com.qualarel.kingspay.dagger.activity.ProvideContextFactory.create(builder.appModule);
    // the file helper provider is created once and kept, so every call shares one instance
    this.provideFileHelperProvider = dagger.internal.DoubleCheck.provider(com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory.create(builder.appModule, contextProvider));
  }

  /**
   * Forwards to the AppComponent, and checkNotNull turns a null from it into a
   * NullPointerException carrying the message rather than handing null to the screen. The
   * accessors that follow use the same pattern, each reading one AppComponent getter.
   */
  @Override
  public IntercomHelper intercomHelper() {
    IntercomHelper intercomHelper = appComponent.getIntercomHelper();
    dagger.internal.Preconditions.checkNotNull(intercomHelper, "Cannot return null from a non-@Nullable component method");
    return intercomHelper;
  }

  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    dagger.internal.Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  @Override
  public Stripe stripe() {
    Stripe stripe = appComponent.getStripe();
    dagger.internal.Preconditions.checkNotNull(stripe, "Cannot return null from a non-@Nullable component method");
    return stripe;
  }

  @Override
  public RequestCallback activityHelper() {
    RequestCallback helper = appComponent.getHelper();
    dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }

  @Override
  public BanksDaos banksDaos() {
    BanksDaos daos = appComponent.getBanksDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public StripeRepository settingsDao() {
    StripeRepository repository = appComponent.getSettingsDao();
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao dao = appComponent.getPaymentsDao();
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager manager = appComponent.getServerStatusManager();
    dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository repository = appComponent.getNotificationDao();
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos daos = appComponent.getRecipientsDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CalculationDao accountDao() {
    CalculationDao dao = appComponent.getAccountDao();
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao dao = appComponent.getUnifiedPaymentsDao();
    dagger.internal.Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ProfileDaos profileDaos() {
    ProfileDaos daos = appComponent.getProfileDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CurrencyDaos currencyDaos() {
    CurrencyDaos daos = appComponent.getCurrencyDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CardDaos cardDaos() {
    CardDaos daos = appComponent.getCardDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public BvnDaos bvnDaos() {
    BvnDaos daos = appComponent.getBvnDaos();
    dagger.internal.Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public Scheduler mainScheduler() {
    Scheduler scheduler = appComponent.getMainScheduler();
    dagger.internal.Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
    return scheduler;
  }

  /**
   * Unlike the accessors around it, this asks the ActivityModule through ProvideAmplitudeFactory
   * on every call. No provider holds the result here, so whether one client is reused depends on
   * the module.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    com.amplitude.api.AmplitudeClient analytics = ProvideAmplitudeFactory.proxyProvideAmplitude(appModule);
    dagger.internal.Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    // checkNotNull returns the value it was given, so the check and the return happen in one
    // expression.
    return dagger.internal.Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the module's context directly instead of going through contextProvider, and a null
   * answer becomes a NullPointerException.
   */
  @Override
  public android.content.Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(appModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The factory behind this provider runs lazily, on the first call here rather than in
   * initialize(), and later calls get the object from that first run.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return dagger.internal.Preconditions.checkNotNull(provideFileHelperProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler ioScheduler() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * These accessors call AppComponent methods without a get prefix, but they still fail with a
   * NullPointerException on a null answer.
   */
  @Override
  public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.FileDaos fileDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.CustomerDao customerDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the two required inputs: each setter rejects null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the earlier value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setAppModule(ActivityModule appModule) {
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Checks appModule before appComponent, so when both are missing the exception names
     * ActivityModule. Each call builds a new component with its own file helper provider.
     */
    public MaintenanceComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMaintenanceComponent(this);
    }
  }
}
