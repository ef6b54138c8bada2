/*
 * Assembles the dependency graph for the payment success screen from four inputs collected by the
 * nested Builder: the app component, the activity module, the payment view factory and the intent
 * arguments. build checks that all four are set, then initialize wires the providers, in
 * dependency order, into one scoped presenter provider. injectActivity hands that presenter and an
 * analytics client to the activity. Most other accessors forward to the app component and turn a
 * null result into a NullPointerException carrying a fixed message, while context, the file helper
 * and the analytics client come from the activity module instead.
 */
package com.qualarel.kingspay.view.payment.success;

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
import com.qualarel.kingspay.model.CardDataToSave;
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
import javax.inject.Provider;
import org.funktionale.option.Option;

/**
 * Holds providers and the two input objects rather than resolved values, so a failing dependency
 * surfaces when a get or accessor runs, not when build returns.
 */
public final class DaggerPaymentSuccessComponent implements PaymentSuccessComponent {
  private Provider<Context> context;
  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;
  private Provider<Option<CardDataToSave>> cardDataProvider;
  private Provider<PaymentsDao> paymentsDaoProvider;
  private Provider<CurrencyDaos> currencyDaosProvider;
  private Provider<AmountFormatter> amountPresenterProvider;
  private Provider<StringResources> paymentPresenterProvider;
  private Provider<PaymentSuccessfulPresenter> paymentSuccessfulPresenterProvider;
  private Provider<Boolean> booleanProvider;
  /**
   * Kept so the accessors below can forward to it directly; the three nested providers also wrap
   * this same object.
   */
  private AppComponent appComponent;
  private Provider<io.reactivex.Scheduler> schedulerProvider;
  private Provider<String> stringProvider;
  /**
   * Same object as the builder's activityModule; amplitude() reads it on each call.
   */
  private ActivityModule paymentModule;

  /**
   * Private, so instances come only from Builder.build after its four checks.
   */
  private DaggerPaymentSuccessComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The context provider must exist before the file helper factory that takes
   * it. All eight presenter inputs must be assigned before
   * PaymentSuccessfulPresenter_Factory.create receives them, because the factory stores the
   * provider references as passed. A field still null at that point would be stored and would fail
   * only when the presenter is built.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.paymentModule = builder.activityModule;
    this.context = ProvideContextFactory.create(builder.activityModule);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, context));
    // The three intent-argument providers read from the same IntentArguments object, so the
    // presenter's flag, card data and payment id all come from the arguments this component was
    // built with.
    this.booleanProvider = BooleanProvider.create(builder.intentArguments);
    this.cardDataProvider = SaveCardDataProvider.create(builder.intentArguments);
    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);
    // SchedulerProvider returns the app component's main scheduler, not the io scheduler, so the
    // presenter's Scheduler argument is the main one.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.stringProvider = PaymentStringProvider.create(builder.intentArguments);
    // The formatter and string resources come from the payment view factory rather than from the
    // app component.
    this.amountPresenterProvider = AmountFactory.create(builder.paymentActivityComponent);
    this.paymentPresenterProvider = StringResourcesFactory.create(builder.paymentActivityComponent);
    // DoubleCheck keeps the first presenter built, so every injectActivity call on this component
    // gets the same presenter instance; the bare factory would build a new one on each get.
    this.paymentSuccessfulPresenterProvider = DoubleCheck.provider(PaymentSuccessfulPresenter_Factory.create(
        booleanProvider,
        cardDataProvider,
        paymentsDaoProvider,
        currencyDaosProvider,
        schedulerProvider,
        stringProvider,
        amountPresenterProvider,
        paymentPresenterProvider));
  }

  @Override
  public Picasso picasso() {
    // Like the other app-component accessors below, a null from the app component raises
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injects the presenter first, then analytics; each is assigned straight into a field of the
   * activity, and the same instance is returned.
   */
  private PaymentSuccessfulActivity injectPaymentSuccessfulActivity(PaymentSuccessfulActivity instance) {
    // The first call here builds the presenter, which reads all the intent arguments and throws if
    // the payment id or the card data is null.
    PaymentSuccessfulActivity_MembersInjector.injectPresenter(instance, this.paymentSuccessfulPresenterProvider.get());
    // Unlike the presenter, the analytics client is fetched anew through amplitude() on each
    // injection.
    PaymentSuccessfulActivity_MembersInjector.injectAnalytics(instance, this.amplitude());
    return instance;
  }

  @Override
  public void injectActivity(PaymentSuccessfulActivity activity) {
    injectPaymentSuccessfulActivity(activity);
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(appComponent.notificationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.unifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public io.reactivex.Scheduler mainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    // No provider field holds this value; ProvideAmplitudeFactory is applied to the activity
    // module each time the method runs.
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(paymentModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // Not wrapped in DoubleCheck, unlike the file helper, so each call goes back through
    // ProvideContextFactory on the activity module.
    return context.get();
  }

  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    // DoubleCheck returns the same helper on every call for the lifetime of this component.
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
    private AppComponent appComponent;

    private PaymentViewFactory paymentActivityComponent;

    private ActivityModule activityModule;

    private PaymentSuccessfulActivity.IntentArguments intentArguments;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder paymentActivityComponent(PaymentViewFactory paymentActivityComponent) {
      this.paymentActivityComponent = Preconditions.checkNotNull(paymentActivityComponent);
      return this;
    }

    public Builder intentArguments(PaymentSuccessfulActivity.IntentArguments intentArguments) {
      this.intentArguments = Preconditions.checkNotNull(intentArguments);
      return this;
    }

    /**
     * All four inputs are mandatory. A missing one raises IllegalStateException naming its class,
     * checked in the order activity module, intent arguments, payment view factory, app component,
     * so only the first missing input is reported.
     */
    public PaymentSuccessComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (intentArguments == null) {
        throw new IllegalStateException(PaymentSuccessfulActivity.IntentArguments.class.getCanonicalName() + " must be set");
      }
      if (paymentActivityComponent == null) {
        throw new IllegalStateException(PaymentViewFactory.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentSuccessComponent(this);
    }
  }

  /**
   * Resolves the scheduler from the app component on every get. The three nested providers let the
   * presenter factory receive app-component values as Provider objects.
   */
  private static class SchedulerProvider implements Provider<io.reactivex.Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public io.reactivex.Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like SchedulerProvider, calls the app component on every get and applies the same null check.
   */
  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final AppComponent appComponent;

    CurrencyDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDaos get() {
      return Preconditions.checkNotNull(appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final AppComponent appComponent;

    PaymentsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      return Preconditions.checkNotNull(appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
