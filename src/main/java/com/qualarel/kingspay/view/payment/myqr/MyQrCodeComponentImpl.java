/*
 * Builds the dependency graph for one MyQrCodeActivity from an AppComponent and an ActivityModule.
 * The Builder collects both, build() rejects a missing one, and initialize() wires the providers
 * once. inject() then takes a presenter and a Picasso from them and puts both into the activity.
 * Most overridden accessors forward to the AppComponent and wrap the result in a null check, while
 * getContext(), fileHelper() and amplitude() go through the ActivityModule. The presenter and the
 * file helper are memoized per component instance, so repeated injections through one component
 * share them.
 */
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
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyQrCodeComponentImpl implements MyQrCodeComponent {
  /**
   * Source for every forwarding accessor and for the three private providers below. It is set once
   * in initialize() from the builder and is never null after build().
   */
  private AppComponent appComponent;

  /**
   * Passed to the context and file-helper factories. amplitude() reads it on each call rather than
   * through a provider.
   */
  private ActivityModule analyticsModule;

  /**
   * A plain factory provider, not wrapped in DoubleCheck, so every getContext() call goes back
   * through ProvideContextFactory. It also feeds the file-helper factory.
   */
  private Provider<Context> contextProvider;

  /**
   * Memoized with DoubleCheck, so the first get() builds the helper from the context provider and
   * every later fileHelper() call returns that same object.
   */
  private Provider<FileHelper> fileHelperProvider;

  /**
   * SchedulerProvider yields the AppComponent's main scheduler, so the presenter receives the same
   * scheduler that mainScheduler() returns, not ioScheduler().
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * This provider and the next one query the AppComponent again on every get(), so they return
   * whatever instance it hands out each time.
   */
  private Provider<UserPreferences> preferencesProvider;

  private Provider<QrCodeDaos> qrCodeDaosProvider;

  /**
   * Memoized with DoubleCheck over MyQrCodePresenterFactory. The first inject() creates the
   * presenter from the three providers above, and later injections through the same component
   * reuse it.
   */
  private Provider<MyQrCodePresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private MyQrCodeComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. contextProvider must exist before the file-helper factory that takes it,
   * and the three AppComponent-backed providers must exist before presenterProvider captures them.
   * This method calls no get(), so the AppComponent lookups happen later, on first use.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.analyticsModule = builder.analyticsModule;
    this.contextProvider = ProvideContextFactory.create(builder.analyticsModule);
    // The file helper provider is created here and kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(
        ProvideFileHelperFactory.create(builder.analyticsModule, contextProvider));
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.qrCodeDaosProvider = new QrCodeDaosProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(MyQrCodePresenterFactory.create(schedulerProvider, preferencesProvider, qrCodeDaosProvider));
  }

  @Override
  public void inject(MyQrCodeActivity activity) {
    // Delegates to injectActivity and drops its return value.
    injectActivity(activity);
  }

  @Override
  public Stripe stripe() {
    Stripe stripe = appComponent.getStripe();
    // This check pattern is shared by every forwarding accessor. Preconditions.checkNotNull throws
    // NullPointerException with this message when the AppComponent hands back null, so a missing
    // binding fails at the call site instead of later.
    Preconditions.checkNotNull(stripe, "Cannot return null from a non-@Nullable component method");
    return stripe;
  }

  @Override
  public RequestCallback activityHelper() {
    RequestCallback helper = appComponent.getHelper();
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable component method");
    return helper;
  }

  @Override
  public BanksDaos banksDaos() {
    BanksDaos banksDaos = appComponent.banksDaos();
    Preconditions.checkNotNull(banksDaos, "Cannot return null from a non-@Nullable component method");
    return banksDaos;
  }

  @Override
  public StripeRepository settingsDao() {
    StripeRepository settingsDao = appComponent.settingsDao();
    Preconditions.checkNotNull(settingsDao, "Cannot return null from a non-@Nullable component method");
    return settingsDao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager serverStatusManager = appComponent.getServerStatusManager();
    Preconditions.checkNotNull(serverStatusManager, "Cannot return null from a non-@Nullable component method");
    return serverStatusManager;
  }

  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository notificationDao = appComponent.notificationDao();
    Preconditions.checkNotNull(notificationDao, "Cannot return null from a non-@Nullable component method");
    return notificationDao;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos recipientsDaos = appComponent.recipientsDaos();
    Preconditions.checkNotNull(recipientsDaos, "Cannot return null from a non-@Nullable component method");
    return recipientsDaos;
  }

  @Override
  public Scheduler mainScheduler() {
    Scheduler mainScheduler = appComponent.getMainScheduler();
    Preconditions.checkNotNull(mainScheduler, "Cannot return null from a non-@Nullable component method");
    return mainScheduler;
  }

  @Override
  public CalculationDao accountDao() {
    CalculationDao accountDao = appComponent.accountDao();
    Preconditions.checkNotNull(accountDao, "Cannot return null from a non-@Nullable component method");
    return accountDao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao unifiedPaymentsDao = appComponent.unifiedPaymentsDao();
    Preconditions.checkNotNull(unifiedPaymentsDao, "Cannot return null from a non-@Nullable component method");
    return unifiedPaymentsDao;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao paymentsDao = appComponent.paymentsDao();
    Preconditions.checkNotNull(paymentsDao, "Cannot return null from a non-@Nullable component method");
    return paymentsDao;
  }

  @Override
  public ProfileDaos profileDaos() {
    ProfileDaos profileDaos = appComponent.profileDaos();
    Preconditions.checkNotNull(profileDaos, "Cannot return null from a non-@Nullable component method");
    return profileDaos;
  }

  @Override
  public CurrencyDaos currencyDaos() {
    CurrencyDaos currencyDaos = appComponent.currencyDaos();
    Preconditions.checkNotNull(currencyDaos, "Cannot return null from a non-@Nullable component method");
    return currencyDaos;
  }

  @Override
  public CardDaos cardDaos() {
    CardDaos cardDaos = appComponent.cardDaos();
    Preconditions.checkNotNull(cardDaos, "Cannot return null from a non-@Nullable component method");
    return cardDaos;
  }

  @Override
  public BvnDaos bvnDaos() {
    BvnDaos bvnDaos = appComponent.bvnDaos();
    Preconditions.checkNotNull(bvnDaos, "Cannot return null from a non-@Nullable component method");
    return bvnDaos;
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    // Calls the module's provide method directly on each invocation. Nothing in this class caches
    // the client, so whether callers share one instance depends on ActivityModule. The null
    // message uses the @Provides wording because the value comes from a module.
    com.amplitude.api.AmplitudeClient amplitude = ProvideAmplitudeFactory.proxyProvideAmplitude(analyticsModule);
    Preconditions.checkNotNull(amplitude, "Cannot return null from a non-@Nullable @Provides method");
    return amplitude;
  }

  /**
   * Sets the presenter first, then Picasso. The presenter comes from the memoized provider, while
   * picasso() queries the AppComponent afresh. The same activity is returned.
   */
  private MyQrCodeActivity injectActivity(MyQrCodeActivity instance) {
    MyQrCodeActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    MyQrCodeActivityMembersInjector.injectPicasso(instance, picasso());
    return instance;
  }

  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  @Override
  public UploadScheduler workerManager() {
    UploadScheduler workerManager = appComponent.getWorkerFactory();
    Preconditions.checkNotNull(workerManager, "Cannot return null from a non-@Nullable component method");
    return workerManager;
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  @Override
  public Scheduler ioScheduler() {
    Scheduler ioScheduler = appComponent.getIoScheduler();
    Preconditions.checkNotNull(ioScheduler, "Cannot return null from a non-@Nullable component method");
    return ioScheduler;
  }

  @Override
  public HistoryDaos historyDaos() {
    HistoryDaos historyDaos = appComponent.historyDaos();
    Preconditions.checkNotNull(historyDaos, "Cannot return null from a non-@Nullable component method");
    return historyDaos;
  }

  @Override
  public FileDaos fileDaos() {
    FileDaos fileDaos = appComponent.fileDaos();
    Preconditions.checkNotNull(fileDaos, "Cannot return null from a non-@Nullable component method");
    return fileDaos;
  }

  @Override
  public QrCodeDaos qrCodeDaos() {
    QrCodeDaos qrCodeDaos = appComponent.qrCodeDaos();
    Preconditions.checkNotNull(qrCodeDaos, "Cannot return null from a non-@Nullable component method");
    return qrCodeDaos;
  }

  @Override
  public CustomerDao customerDao() {
    CustomerDao customerDao = appComponent.customerDao();
    Preconditions.checkNotNull(customerDao, "Cannot return null from a non-@Nullable component method");
    return customerDao;
  }

  @Override
  public TimeLockDao timeLockDao() {
    TimeLockDao timeLockDao = appComponent.timeLockDao();
    Preconditions.checkNotNull(timeLockDao, "Cannot return null from a non-@Nullable component method");
    return timeLockDao;
  }

  @Override
  public LoginDao loginDao() {
    LoginDao loginDao = appComponent.loginDao();
    Preconditions.checkNotNull(loginDao, "Cannot return null from a non-@Nullable component method");
    return loginDao;
  }

  @Override
  public OAuthIntentBuilder sessionDao() {
    OAuthIntentBuilder sessionDao = appComponent.sessionDao();
    Preconditions.checkNotNull(sessionDao, "Cannot return null from a non-@Nullable component method");
    return sessionDao;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException
   * and returns this for chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule analyticsModule;

    private Builder() {}

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setAnalyticsModule(ActivityModule analyticsModule) {
      Preconditions.checkNotNull(analyticsModule);
      this.analyticsModule = analyticsModule;
      return this;
    }

    /**
     * Checks analyticsModule before appComponent, so when both are missing the exception names
     * ActivityModule. initialize() copies the builder's fields, so later changes to this builder
     * do not reach the built component.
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
   * Adapts AppComponent.getMainScheduler() to a Provider so the presenter factory can take it.
   * Each get() reads the AppComponent again and throws NullPointerException on null.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler mainScheduler = appComponent.getMainScheduler();
      Preconditions.checkNotNull(mainScheduler, "Cannot return null from a non-@Nullable component method");
      return mainScheduler;
    }
  }

  /**
   * Same pattern for UserPreferences, with no caching, so every get() asks the AppComponent again.
   */
  private static class PreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences preferences = appComponent.getPreferences();
      Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  /**
   * Same pattern for QrCodeDaos. It matches the qrCodeDaos() accessor but is held as a Provider
   * for the presenter factory.
   */
  private static class QrCodeDaosProvider implements Provider<QrCodeDaos> {
    private final AppComponent appComponent;

    QrCodeDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public QrCodeDaos get() {
      QrCodeDaos qrCodeDaos = appComponent.qrCodeDaos();
      Preconditions.checkNotNull(qrCodeDaos, "Cannot return null from a non-@Nullable component method");
      return qrCodeDaos;
    }
  }
}
