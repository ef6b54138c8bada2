/*
 * Builds the payment screen's dependency graph from three inputs, the AppComponent, the
 * ActivityModule and PaymentActivity's own module, and injects a PaymentActivity. initialize()
 * chains providers: the id string from the payment module and the main scheduler from the
 * AppComponent feed PresenterFactory. DoubleCheck keeps the resulting HelpMenuViewModel, so one
 * component yields one presenter. inject() writes that presenter, Picasso and an analytics client
 * into the activity. The other accessors forward to the AppComponent or ActivityModule, most of
 * them turning a null answer into a NullPointerException.
 */
package com.qualarel.kingspay.view.payment;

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
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Built from appModule; getContext() returns its value, and it also feeds the file helper
   * provider.
   */
  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Source for picasso() and nearly every DAO and scheduler accessor; it is non-null once build()
   * has succeeded.
   */
  private AppComponent appComponent;

  private ActivityModule appModule;

  /**
   * Gives the id from PaymentActivityModule; it is read only when the presenter is first created.
   */
  private Provider<String> stringProvider;

  /**
   * Asks the AppComponent for the main scheduler each time; it becomes the presenter's scheduler.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Holds at most one HelpMenuViewModel per component. The first get() builds it from the current
   * id and scheduler, and later calls return that same object.
   */
  private Provider<HelpMenuViewModel> presenterProvider;

  private DaggerPaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the context before the file helper, and the id and
   * scheduler before the presenter. Nothing is fetched yet; the id and scheduler are first read
   * when inject() asks for the presenter.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    this.contextProvider = com.qualarel.kingspay.dagger.activity.ProvideContextFactory.create(builder.appModule);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory.create(builder.appModule, contextProvider));
    // StringFactory keeps the module rather than the id, so the id is read from the module at the
    // moment the presenter is built.
    this.stringProvider = StringFactory.create(builder.paymentActivityModule);
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(stringProvider, schedulerProvider));
  }

  /**
   * Sets the presenter first, then Picasso, then analytics. If the AppComponent returns a null
   * Picasso, the NullPointerException comes after the presenter is already assigned, leaving the
   * activity partly injected. Example: injecting two activities with one component gives both the
   * same presenter, because presenterProvider caches it.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
    PaymentActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    PaymentActivityMembersInjector.injectPicasso(instance, picasso);
    // amplitude() asks the ActivityModule again on each injection rather than reusing a provider.
    PaymentActivityMembersInjector.injectAnalytics(instance, amplitude());
    return instance;
  }

  /**
   * Forwards to the AppComponent and throws a NullPointerException with the message if it answers
   * null; the DAO and scheduler accessors below follow this pattern.
   */
  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  @Override
  public Stripe stripe() {
    Stripe stripe = appComponent.getStripe();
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
    BanksDaos daos = appComponent.getBanksDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public StripeRepository settingsDao() {
    StripeRepository repository = appComponent.getSettingsDao();
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao dao = appComponent.getPaymentsDao();
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager manager = appComponent.getServerStatusManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository repository = appComponent.getNotificationDao();
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
    return repository;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos daos = appComponent.getRecipientsDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CalculationDao accountDao() {
    CalculationDao dao = appComponent.getAccountDao();
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao dao = appComponent.getUnifiedPaymentsDao();
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable component method");
    return dao;
  }

  @Override
  public ProfileDaos profileDaos() {
    ProfileDaos daos = appComponent.getProfileDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CurrencyDaos currencyDaos() {
    CurrencyDaos daos = appComponent.getCurrencyDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public CardDaos cardDaos() {
    CardDaos daos = appComponent.getCardDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public BvnDaos bvnDaos() {
    BvnDaos daos = appComponent.getBvnDaos();
    Preconditions.checkNotNull(daos, "Cannot return null from a non-@Nullable component method");
    return daos;
  }

  @Override
  public Scheduler mainScheduler() {
    Scheduler scheduler = appComponent.getMainScheduler();
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
    return scheduler;
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    com.amplitude.api.AmplitudeClient analytics = ProvideAmplitudeFactory.proxyProvideAmplitude(appModule);
    Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This method and fileHelper() return the provider's value without a null check of their own.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * The DoubleCheck provider runs the file helper factory once, on first use, and returns that
   * same object afterwards.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return fileHelperProvider.get();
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
   * Needs all three inputs: each setter rejects null at once, and build() fails on any input that
   * was never set.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private PaymentActivity.PaymentActivityModule paymentActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public Builder setAppModule(ActivityModule appModule) {
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Supplies the module whose id() becomes the presenter's id string.
     */
    public Builder setPaymentActivityModule(PaymentActivity.PaymentActivityModule paymentActivityModule) {
      Preconditions.checkNotNull(paymentActivityModule);
      this.paymentActivityModule = paymentActivityModule;
      return this;
    }

    /**
     * Checks run in the order appModule, paymentActivityModule, appComponent, so the first missing
     * input is the one named in the IllegalStateException. Each call creates a separate component
     * with its own presenter.
     */
    public PaymentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (paymentActivityModule == null) {
        throw new IllegalStateException(PaymentActivity.PaymentActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentComponent(this);
    }
  }

  /**
   * Adapts AppComponent.getMainScheduler() to a Provider without caching, so each get() asks again
   * and fails with a NullPointerException on null.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler scheduler = appComponent.getMainScheduler();
      Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
      return scheduler;
    }
  }
}
