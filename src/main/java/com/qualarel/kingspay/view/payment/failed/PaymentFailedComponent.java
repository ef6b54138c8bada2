/*
 * Builds and holds the dependency graph for the payment-failed screen. The Builder collects an
 * AppComponent, an ActivityModule, a PaymentIdReader and a PaymentViewFactory, and build() passes
 * them to initialize(), which wires lazy providers without resolving any dependency yet. Most
 * accessor methods forward to the AppComponent on every call and turn a null result into a
 * NullPointerException through Preconditions.checkNotNull; the context, file helper and analytics
 * client come from the ActivityModule instead. injectActivity() fills four fields on the activity,
 * and the presenter it injects is built once per component from six providers.
 */
package com.qualarel.kingspay.view.payment.failed;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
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
import com.qualarel.kingspay.view.payment.AmountFactory;
import com.qualarel.kingspay.view.payment.PaymentViewFactory;
import com.qualarel.kingspay.view.payment.StringResources;
import com.qualarel.kingspay.view.payment.StringResourcesFactory;
import com.qualarel.kingspay.view.payment.amount.AmountFormatter;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PaymentFailedComponent implements PaymentFailedInjectorComponent {
  /**
   * Holds a SchedulerProvider, whose get() returns appComponent.currencyDaos(); the presenter
   * receives this as its first argument.
   */
  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  /**
   * Holds a CurrencyDaosProvider, whose get() returns the app's main Scheduler, so that is the
   * scheduler the presenter is built with.
   */
  private Provider<Scheduler> schedulerProvider;

  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Supplies the payment id taken from the PaymentIdReader; get() throws if the id is null.
   */
  private Provider<String> stringProvider;

  private Provider<AmountFormatter> amountProvider;

  private Provider<StringResources> presenterHelperProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get() on this
   * component returns that same instance.
   */
  private Provider<PaymentFailedPresenter> presenterProvider;

  /**
   * Kept so the forwarding accessors can query it on each request; none of their results are
   * cached here.
   */
  private AppComponent appComponent;

  /**
   * Read by amplitude() on every call; the same module is also captured by the context and file
   * helper factories.
   */
  private ActivityModule module;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that all four
   * inputs are set.
   */
  private PaymentFailedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.contextProvider = ProvideContextFactory.create(builder.module);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.module, contextProvider));
    this.currencyDaosProvider = new SchedulerProvider(builder.appComponent);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
    this.schedulerProvider = new CurrencyDaosProvider(builder.appComponent);
    // The payment id is read only when the presenter is first created, so getPaymentId() must
    // return non-null by the time injectActivity() first runs.
    this.stringProvider = StringProvider.create(builder.activityModule);
    // The amount formatter and the string resources both come from the PaymentViewFactory given to
    // setPaymentModule.
    this.amountProvider = AmountFactory.create(builder.paymentModule);
    this.presenterHelperProvider = StringResourcesFactory.create(builder.paymentModule);
    this.presenterProvider = DoubleCheck.provider(PaymentFailedPresenterProvider.create(currencyDaosProvider, paymentsDaoProvider, schedulerProvider, stringProvider, amountProvider, presenterHelperProvider));
  }

  /**
   * Same lookup as picasso(); this private copy is what injectActivityMembers uses.
   */
  private Picasso getPicasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(),"Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the fields in the order Picasso, presenter, analytics, Intercom. The presenter call
   * builds it on first use, so a failure in any of its dependencies, such as a null payment id, is
   * thrown here after the Picasso field has already been set and before the other two are.
   */
  private PaymentFailedActivity injectActivityMembers(PaymentFailedActivity instance) {
    PaymentFailedMembersInjector.injectPicasso(instance, getPicasso());
    PaymentFailedMembersInjector.injectPresenter(instance, presenterProvider.get());
    PaymentFailedMembersInjector.injectAmplitude(instance, amplitude());
    PaymentFailedMembersInjector.injectIntercom(instance, getIntercomHelper());
    return instance;
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectActivity(PaymentFailedActivity activity) {
    injectActivityMembers(activity);
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.banksDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(appComponent.settingsDao(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(appComponent.paymentsDao(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(appComponent.notificationDao(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(appComponent.recipientsDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(appComponent.accountDao(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.unifiedPaymentsDao(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(appComponent.profileDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(appComponent.currencyDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(appComponent.cardDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.bvnDaos(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.proxyProvideAmplitude(module),"Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Private, so it is used only inside this class, where injectActivityMembers calls it for the
   * Intercom field.
   */
  private IntercomHelper getIntercomHelper() {
    return Preconditions.checkNotNull(appComponent.getIntercomHelper(),"Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    // Every call after the first returns the same FileHelper, built from the module and the
    // context provider.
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
   * Each setter rejects null at once with NullPointerException and returns the builder for
   * chaining; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule module;

    private PaymentFailedActivity.PaymentIdReader activityModule;

    private PaymentViewFactory paymentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setActivityModule(PaymentFailedActivity.PaymentIdReader activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setPaymentModule(PaymentViewFactory paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Checks run in the order module, activityModule, paymentModule, appComponent, so the message
     * names the first missing one; for example, with only appComponent set, the exception names
     * ActivityModule.
     */
    public PaymentFailedInjectorComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }

      if (activityModule == null) {
        throw new IllegalStateException(PaymentFailedActivity.PaymentIdReader.class.getCanonicalName() + " must be set");
      }

      if (paymentModule == null) {
        throw new IllegalStateException(PaymentViewFactory.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new PaymentFailedComponent(this);
    }
  }

  /**
   * Its get() asks the AppComponent for the main Scheduler on every call and throws if that is
   * null; initialize() stores it in schedulerProvider.
   */
  private static class CurrencyDaosProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    CurrencyDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainScheduler(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches PaymentsDao from the AppComponent on each get(), with no caching, and throws on null.
   */
  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final AppComponent appComponent;

    PaymentsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(appComponent.paymentsDao(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its get() returns appComponent.currencyDaos() on every call and throws on null; initialize()
   * stores it in currencyDaosProvider.
   */
  private static class SchedulerProvider implements Provider<CurrencyDaos> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(appComponent.currencyDaos(),"Cannot return null from a non-@Nullable component method");
    }
  }
}
