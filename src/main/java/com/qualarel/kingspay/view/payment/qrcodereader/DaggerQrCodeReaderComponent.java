/*
 * Wires the QR code reader screen's object graph. The nested builder collects an AppComponent, an
 * ActivityModule and a QrCodeReaderActivity.Module, and build() refuses to continue unless all
 * three are set. The constructor then hands them to initialize(), which chains the providers
 * together. inject() fills the activity's presenter from a memoized provider, so every activity
 * injected through one component instance receives the same QrCodeReaderPresenter. The other
 * overrides re-expose objects held by the app component, each passed through a null check that
 * throws NullPointerException with the quoted message instead of returning null.
 */
package com.qualarel.kingspay.view.payment.qrcodereader;

import android.content.Context;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.RandomStringGeneratorFactory;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements QrCodeReaderComponent, so it also answers the ActivityComponent getters; the
 * constructor is private, so instances come only from builder().build().
 */
public final class DaggerQrCodeReaderComponent implements QrCodeReaderComponent {
  /**
   * Kept so the delegating getters can reach app-wide objects after initialize() returns; assigned
   * once from the builder.
   */
  private com.qualarel.kingspay.dagger.AppComponent appComponent;

  /**
   * Needed later by amplitude(), which creates its value from this module on every call.
   */
  private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;

  /**
   * Not memoized, so each getContext() call goes back to ProvideContextFactory; fileHelperProvider
   * also draws its Context from here.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck, so the FileHelper is created on the first get() and that same instance
   * is returned by every later fileHelper() call.
   */
  private Provider<FileHelper> fileHelperProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  /**
   * Supplies the String argument of the presenter, computed by QrCodeReaderModuleStringFactory
   * from the activity's Module.
   */
  private Provider<String> stringProvider;

  /**
   * Resolves to the app component's main scheduler, not its io scheduler.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Memoized; the first get() constructs the presenter and pulls each of the four upstream
   * providers once.
   */
  private Provider<QrCodeReaderPresenter> presenterProvider;

  /**
   * Private so that a component exists only after the builder's checks in build() have passed.
   */
  private DaggerQrCodeReaderComponent(QrCodeReaderComponentBuilder builder) {
    initialize(builder);
  }

  public static QrCodeReaderComponentBuilder builder() {
    return new QrCodeReaderComponentBuilder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so contextProvider must
   * exist before fileHelperProvider, and the four presenter inputs before presenterProvider. The
   * shown factories only store their providers, so the presenter itself is not built until the
   * first inject().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final QrCodeReaderComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    this.contextProvider =
        ProvideContextFactory.create(builder.appModule);

    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.appModule, contextProvider));

    this.recipientsDaosProvider =
        new QrCodeReaderRecipientsDaosProvider(builder.appComponent);

    this.paymentsDaoProvider =
        new QrCodeReaderPaymentsDaoProvider(builder.appComponent);

    // The generator provider from RandomStringGeneratorFactory.provide() is handed to the string
    // factory, which calls module.paymentId with it each time its get() runs.
    this.stringProvider =
        QrCodeReaderModuleStringFactory.create(
            builder.module,
            RandomStringGeneratorFactory.provide());

    this.schedulerProvider = new QrCodeReaderSchedulerProvider(builder.appComponent);

    // DoubleCheck caches the first presenter, so the string factory runs only once per component
    // even though it does not cache by itself.
    this.presenterProvider =
        DoubleCheck.provider(
            QrCodeReaderPresenterFactory.create(
                recipientsDaosProvider,
                paymentsDaoProvider,
                stringProvider,
                schedulerProvider));
  }

  /**
   * Resolves presenterProvider and writes the result straight into the activity's presenter field;
   * the first call here is what actually constructs the presenter.
   */
  private QrCodeReaderActivity injectActivity(QrCodeReaderActivity instance) {
    QrCodeReaderActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * This and the following app-component getters ask appComponent afresh on every call and throw
   * NullPointerException with the given message if it answers null; nothing is cached here.
   */
  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.getPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only working injection path, because QrCodeReaderActivityMembersInjector.injectMembers
   * throws.
   */
  @Override
  public void inject(QrCodeReaderActivity activity) {
    injectActivity(activity);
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

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(
        appComponent.settingsDao(),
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

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
        appComponent.notificationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
        appComponent.recipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
        appComponent.accountDao(),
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

  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
        appComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the appComponent getters, this calls ProvideAmplitudeFactory.create with the activity
   * module on every call.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(appModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadScheduler workerManager() {
    return Preconditions.checkNotNull(
        appComponent.getWorkerFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through the unmemoized contextProvider, so the value comes from the activity module, not
   * from the app component.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Repeated calls return the same FileHelper because its provider is wrapped in DoubleCheck.
   */
  @Override
  public FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  @Override
  public Scheduler ioScheduler() {
    return Preconditions.checkNotNull(
        appComponent.getIoScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HistoryDaos historyDaos() {
    return Preconditions.checkNotNull(
        appComponent.historyDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileDaos fileDaos() {
    return Preconditions.checkNotNull(
        appComponent.fileDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public QrCodeDaos qrCodeDaos() {
    return Preconditions.checkNotNull(
        appComponent.qrCodeDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerDao customerDao() {
    return Preconditions.checkNotNull(
        appComponent.customerDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(
        appComponent.timeLockDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginDao loginDao() {
    return Preconditions.checkNotNull(
        appComponent.loginDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(
        appComponent.sessionDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the three inputs the component needs; the setters may be called in any order, and a
   * later call to the same setter replaces the earlier value.
   */
  public static final class QrCodeReaderComponentBuilder {
    private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;

    private QrCodeReaderActivity.Module module;

    private com.qualarel.kingspay.dagger.AppComponent appComponent;

    private QrCodeReaderComponentBuilder() {}

    /**
     * Rejects null at once with NullPointerException, so a missing value can reach build() only as
     * never set.
     */
    public QrCodeReaderComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public QrCodeReaderComponentBuilder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public QrCodeReaderComponentBuilder setModule(QrCodeReaderActivity.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks appModule, then module, then appComponent, and throws IllegalStateException for the
     * first one left unset. For example, if only setModule was called, the message names
     * ActivityModule, not AppComponent.
     */
    public QrCodeReaderComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            com.qualarel.kingspay.dagger.activity.ActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            QrCodeReaderActivity.Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.qualarel.kingspay.dagger.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerQrCodeReaderComponent(this);
    }
  }

  /**
   * Calls recipientsDaos() on the app component on each get() with no caching of its own; the
   * presenter's DoubleCheck is what limits this to one call per component.
   */
  private static class QrCodeReaderRecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final com.qualarel.kingspay.dagger.AppComponent component;

    QrCodeReaderRecipientsDaosProvider(com.qualarel.kingspay.dagger.AppComponent component) {
      this.component = component;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(component.recipientsDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the recipients provider: paymentsDao() is looked up and null-checked on every
   * get().
   */
  private static class QrCodeReaderPaymentsDaoProvider implements Provider<PaymentsDao> {
    private final com.qualarel.kingspay.dagger.AppComponent component;

    QrCodeReaderPaymentsDaoProvider(com.qualarel.kingspay.dagger.AppComponent component) {
      this.component = component;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(component.paymentsDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges getMainScheduler() into a Provider<Scheduler> for the presenter factory, null-checking
   * it on each get().
   */
  private static class QrCodeReaderSchedulerProvider implements Provider<Scheduler> {
    private final com.qualarel.kingspay.dagger.AppComponent component;

    QrCodeReaderSchedulerProvider(com.qualarel.kingspay.dagger.AppComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
