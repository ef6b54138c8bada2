package com.qualarel.kingspay.view.payment.myqr;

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
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.x;

/**
 * Activity component for the QR screen. Almost every accessor forwards to appComponent on each
 * call and keeps nothing. The presenter is the only thing assembled here, from providers that also
 * read appComponent on each get().
 */
public final class MyQrCodeComponentImpl implements MyQrCodeComponent {
  private AppComponent appComponent;

  private ActivityModule analyticsModule;

  private l.a.a_2<Context> contextProvider;

  private l.a.a_2<x> schedulerProvider;

  private l.a.a_2<UserPreferences> preferencesProvider;

  private l.a.a_2<QrCodeDaos> qrCodeDaosProvider;

  private l.a.a_2<MyQrCodePresenter> presenterProvider;

  /**
   * Only reachable through Builder.build(), which has already thrown if AppComponent or
   * ActivityModule was missing, so initialize() never sees an unset module.
   */
  private MyQrCodeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.analyticsModule = builder.analyticsModule;
    // The context provider must exist before the file helper factory below, which takes it as an
    // argument.
    this.contextProvider = ProvideContextFactory.create(builder.analyticsModule);
    // The file helper provider is created here but not kept.
    j.c.a_2.b(
        ProvideFileHelperFactory.create(builder.analyticsModule, contextProvider));
    // These three providers keep appComponent and query it on every get(). Nothing is read from
    // appComponent while the component is being built.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.qrCodeDaosProvider = new QrCodeDaosProvider(builder.appComponent);
    // The presenter factory is wrapped once here, and this same provider field serves every
    // injectActivity call.
    this.presenterProvider =
        j.c.a_2.b(MyQrCodePresenterFactory.create(schedulerProvider, preferencesProvider, qrCodeDaosProvider));
  }

  @Override
  public void inject(MyQrCodeActivity activity) {
    injectActivity(activity);
  }

  @Override
  public Stripe stripe() {
    // getStripe is forwarded as is. Every accessor below follows the same shape: each call goes
    // back to appComponent, because no result is stored in this component.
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
    BanksDaos banksDaos = appComponent.banksDaos();
    j.c.c.a(banksDaos, "Cannot return null from a non-@Nullable component method");
    return banksDaos;
  }

  @Override
  public StripeRepository settingsDao() {
    StripeRepository settingsDao = appComponent.settingsDao();
    j.c.c.a(settingsDao, "Cannot return null from a non-@Nullable component method");
    return settingsDao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager serverStatusManager = appComponent.getServerStatusManager();
    j.c.c.a(serverStatusManager, "Cannot return null from a non-@Nullable component method");
    return serverStatusManager;
  }

  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository notificationDao = appComponent.notificationDao();
    j.c.c.a(notificationDao, "Cannot return null from a non-@Nullable component method");
    return notificationDao;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos recipientsDaos = appComponent.recipientsDaos();
    j.c.c.a(recipientsDaos, "Cannot return null from a non-@Nullable component method");
    return recipientsDaos;
  }

  /**
   * Same source as SchedulerProvider, so the presenter and callers of mainScheduler() both get
   * whatever appComponent.getMainScheduler returns.
   */
  @Override
  public x mainScheduler() {
    x mainScheduler = appComponent.getMainScheduler();
    j.c.c.a(mainScheduler, "Cannot return null from a non-@Nullable component method");
    return mainScheduler;
  }

  @Override
  public CalculationDao accountDao() {
    CalculationDao accountDao = appComponent.accountDao();
    j.c.c.a(accountDao, "Cannot return null from a non-@Nullable component method");
    return accountDao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao unifiedPaymentsDao = appComponent.unifiedPaymentsDao();
    j.c.c.a(unifiedPaymentsDao, "Cannot return null from a non-@Nullable component method");
    return unifiedPaymentsDao;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao paymentsDao = appComponent.paymentsDao();
    j.c.c.a(paymentsDao, "Cannot return null from a non-@Nullable component method");
    return paymentsDao;
  }

  @Override
  public ProfileDaos profileDaos() {
    ProfileDaos profileDaos = appComponent.profileDaos();
    j.c.c.a(profileDaos, "Cannot return null from a non-@Nullable component method");
    return profileDaos;
  }

  @Override
  public CurrencyDaos currencyDaos() {
    CurrencyDaos currencyDaos = appComponent.currencyDaos();
    j.c.c.a(currencyDaos, "Cannot return null from a non-@Nullable component method");
    return currencyDaos;
  }

  @Override
  public CardDaos cardDaos() {
    CardDaos cardDaos = appComponent.cardDaos();
    j.c.c.a(cardDaos, "Cannot return null from a non-@Nullable component method");
    return cardDaos;
  }

  @Override
  public BvnDaos bvnDaos() {
    BvnDaos bvnDaos = appComponent.bvnDaos();
    j.c.c.a(bvnDaos, "Cannot return null from a non-@Nullable component method");
    return bvnDaos;
  }

  @Override
  public com.amplitude.api.c amplitude() {
    // Unlike the other accessors, this one goes to analyticsModule rather than appComponent, and
    // calls the module's provide method again on every invocation.
    com.amplitude.api.c amplitude = ProvideAmplitudeFactory.proxyProvideAmplitude(analyticsModule);
    j.c.c.a(amplitude, "Cannot return null from a non-@Nullable @Provides method");
    return amplitude;
  }

  /**
   * The presenter comes from presenterProvider. Picasso goes through picasso(), so it is read from
   * appComponent at injection time, not at build time.
   */
  private MyQrCodeActivity injectActivity(MyQrCodeActivity instance) {
    MyQrCodeActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    MyQrCodeActivityMembersInjector.injectPicasso(instance, picasso());
    return instance;
  }

  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    j.c.c.a(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule analyticsModule;

    private Builder() {}

    /**
     * Setters chain. Calling one twice replaces the earlier value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      j.c.c.a(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setAnalyticsModule(ActivityModule analyticsModule) {
      j.c.c.a(analyticsModule);
      this.analyticsModule = analyticsModule;
      return this;
    }

    /**
     * Both modules are required. analyticsModule is checked first, so with neither set the message
     * names ActivityModule.
     */
    public MyQrCodeComponent build() {
      if (analyticsModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyQrCodeComponentImpl(this);
    }
  }

  /**
   * Feeds the presenter the main scheduler taken from appComponent on each get().
   */
  private static class SchedulerProvider implements l.a.a_2<x> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public x get() {
      x mainScheduler = appComponent.getMainScheduler();
      j.c.c.a(mainScheduler, "Cannot return null from a non-@Nullable component method");
      return mainScheduler;
    }
  }

  private static class PreferencesProvider implements l.a.a_2<UserPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences preferences = appComponent.getPreferences();
      j.c.c.a(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  private static class QrCodeDaosProvider implements l.a.a_2<QrCodeDaos> {
    private final AppComponent appComponent;

    QrCodeDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public QrCodeDaos get() {
      QrCodeDaos qrCodeDaos = appComponent.qrCodeDaos();
      j.c.c.a(qrCodeDaos, "Cannot return null from a non-@Nullable component method");
      return qrCodeDaos;
    }
  }
}
