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

import io.reactivex.x;

/**
 * Component for the maintenance screen. Every dependency except analytics is asked of appComponent
 * on each call. This class keeps no instances of those dependencies itself.
 */
public final class DaggerMaintenanceComponent implements MaintenanceComponent {
  private AppComponent appComponent;

  private ActivityModule appModule;

  /**
   * This is built once in initialize from appModule. It is kept as a field because the file helper
   * factory below takes it as an argument.
   */
  private l.a.a_2<Context> contextProvider;

  private DaggerMaintenanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. build() has already checked that both modules are set, so
   * builder.appModule can go straight into the factories.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    // This must be created before the file helper factory on the next line, which receives it.
    this.contextProvider = com.qualarel.kingspay.dagger.activity.ProvideContextFactory.create(builder.appModule);
    // the file helper provider is created but not kept
    j.c.a_2.b(com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory.create(builder.appModule, contextProvider));
  }

  /**
   * intercomHelper is the only method MaintenanceComponent adds. Every other accessor here is
   * declared by ActivityComponent.
   */
  @Override
  public IntercomHelper intercomHelper() {
    IntercomHelper intercomHelper = appComponent.getIntercomHelper();
    j.c.c.a(intercomHelper, "Cannot return null from a non-@Nullable component method");
    return intercomHelper;
  }

  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    j.c.c.a(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  @Override
  public Stripe stripe() {
    Stripe stripe = appComponent.getStripe();
    j.c.c.a(stripe, "Cannot return null from a non-@Nullable component method");
    return stripe;
  }

  @Override
  public RequestCallback activityHelper() {
    RequestCallback helper = appComponent.getHelper();
    j.c.c.a(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }

  @Override
  public BanksDaos banksDaos() {
    BanksDaos daos = appComponent.getBanksDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  /**
   * Accessor names and returned types differ here and in notificationDao and accountDao. Keep both
   * exactly as the interface declares them, or the override no longer matches.
   */
  @Override
  public StripeRepository settingsDao() {
    StripeRepository repository = appComponent.getSettingsDao();
    j.c.c.a(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao dao = appComponent.getPaymentsDao();
    j.c.c.a(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager manager = appComponent.getServerStatusManager();
    j.c.c.a(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository repository = appComponent.getNotificationDao();
    j.c.c.a(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos daos = appComponent.getRecipientsDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CalculationDao accountDao() {
    CalculationDao dao = appComponent.getAccountDao();
    j.c.c.a(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao dao = appComponent.getUnifiedPaymentsDao();
    j.c.c.a(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ProfileDaos profileDaos() {
    ProfileDaos daos = appComponent.getProfileDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CurrencyDaos currencyDaos() {
    CurrencyDaos daos = appComponent.getCurrencyDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CardDaos cardDaos() {
    CardDaos daos = appComponent.getCardDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public BvnDaos bvnDaos() {
    BvnDaos daos = appComponent.getBvnDaos();
    j.c.c.a(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public x mainScheduler() {
    x scheduler = appComponent.getMainScheduler();
    j.c.c.a(scheduler, "Cannot return null from a non-@Nullable component method");
    return scheduler;
  }

  /**
   * Unlike the other accessors, this comes from appModule through ProvideAmplitudeFactory rather
   * than from appComponent. Nothing is stored, so every call goes back to the factory.
   */
  @Override
  public com.amplitude.api.c analytics() {
    com.amplitude.api.c analytics = ProvideAmplitudeFactory.proxyProvideAmplitude(appModule);
    j.c.c.a(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  /**
   * Both setters must be called before build(). Each setter returns the builder for chaining, and
   * a second call replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      j.c.c.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setAppModule(ActivityModule appModule) {
      j.c.c.a(appModule);
      this.appModule = appModule;
      return this;
    }

    public MaintenanceComponent build() {
      // appModule is checked first, so when both are missing the exception names ActivityModule,
      // not AppComponent.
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
