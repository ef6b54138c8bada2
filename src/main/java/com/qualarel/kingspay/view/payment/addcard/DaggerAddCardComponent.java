/*
 * Builds the dependency graph for the add-card screen from three inputs: an app-level component,
 * an activity module and the screen's view-stream holder. The constructor wires every provider
 * once, in initialize. Most dependencies are fetched from the app component again on each request.
 * The presenter and the file helper are wrapped in DoubleCheck, so each is created once per
 * component instance. inject hands the activity its presenter and a Stripe instance, and the other
 * accessors re-expose app-level objects to anything built on top of this component.
 */
package com.qualarel.kingspay.view.payment.addcard;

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
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.model.PaymentService;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import kotlin.Unit;

public final class DaggerAddCardComponent implements AddCardActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<CardDaos> cardDaosProvider;

  private Provider<CustomerDao> customerDaoProvider;

  private Provider<ProfileDaos> profileDaosProvider;

  /**
   * The payment service and the five stream providers below all come from the same
   * AddCardActivity.ActivityViews object given to the builder, so the presenter observes streams
   * owned by that screen.
   */
  private Provider<Observable<PaymentService>> paymentServiceProvider;

  private Provider<Observable<String>> cardNumberSubjectProvider;

  private Provider<Observable<String>> expiryDateSubjectProvider;

  private Provider<Observable<String>> cvvSubjectProvider;

  private Provider<Observable<String>> holderNameSubjectProvider;

  private Provider<Observable<Unit>> unitSubjectProvider;

  /**
   * Scoped through DoubleCheck: the first get() builds the presenter and later calls return that
   * same object, so calling inject twice on one component shares one presenter.
   */
  private Provider<AddCardPresenter> presenterProvider;

  /**
   * Kept because amplitude() calls the module's provides method directly on every request instead
   * of going through a cached provider.
   */
  private ActivityModule contextModule;

  /**
   * Kept for the accessor methods, which delegate to it on each call rather than storing its
   * results.
   */
  private AppComponent appComponent;

  private DaggerAddCardComponent(Builder builder) {  initialize(builder);}

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.contextModule = builder.contextModule;
    // Unscoped, so each get() asks the activity module again; only the file helper built from it
    // is cached.
    this.contextProvider = ProvideContextFactory.create(builder.contextModule);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.contextModule, contextProvider));
    // This provider yields the app component's main scheduler, the same object mainScheduler()
    // returns, not the io scheduler.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.cardDaosProvider = new CardDaosProvider(builder.appComponent);
    this.customerDaoProvider = new CustomerDaoProvider(builder.appComponent);
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);
    this.paymentServiceProvider =
    		AddCardModulePaymentServiceFactory.create(builder.addCardModule);
    this.cardNumberSubjectProvider =
    		AddCardModuleFirstStringFactory.create(builder.addCardModule);
    this.expiryDateSubjectProvider =
    		AddCardModuleSecondStringFactory.create(builder.addCardModule);
    // The cvv stream comes from the fourth string factory and the holder name from the third. All
    // four Observable<String> providers share one type, so passing them to the presenter factory in the
    // wrong order still compiles but crosses the fields. Keep the order card number, expiry, cvv,
    // holder name.
    this.cvvSubjectProvider = AddCardModuleFourthStringFactory.create(builder.addCardModule);
    this.holderNameSubjectProvider =
    		AddCardModuleThirdStringFactory.create(builder.addCardModule);
    this.unitSubjectProvider = AddCardModuleUnitFactory.create(builder.addCardModule);
    // The arguments must follow the presenter factory's parameter order exactly. Several share a
    // type, so a swap still compiles but feeds the wrong stream into the wrong presenter input.
    this.presenterProvider = DoubleCheck.provider(AddCardPresenterFactory.create(schedulerProvider, cardDaosProvider,
    		customerDaoProvider, profileDaosProvider, paymentServiceProvider, cardNumberSubjectProvider,
    		expiryDateSubjectProvider, cvvSubjectProvider, holderNameSubjectProvider, unitSubjectProvider));
  }

  @Override
  public Picasso picasso() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the app
    // component hands back null, so a misconfigured parent fails here instead of later in a
    // caller.
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the presenter first and then Stripe. Stripe is read from the app component on each
   * injection rather than through a stored provider, and the same activity object is returned.
   */
  private AddCardActivity injectAddCardActivity(
      AddCardActivity instance) {
    AddCardActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    AddCardActivityMembersInjector.injectStripe(instance, Preconditions.checkNotNull(
    		appComponent.getStripe(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AddCardActivity activity) {
    injectAddCardActivity(activity);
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
  public com.amplitude.api.AmplitudeClient amplitude() {
    // Calls the activity module's provides method directly, so each call may produce a new client.
    // The null check covers a provides method returning null rather than a component method.
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.proxyProvideAmplitude(contextModule),
    		"Cannot return null from a non-@Nullable @Provides method");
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
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(),
    		"Cannot return null from a non-@Nullable component method");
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
    return Preconditions.checkNotNull(appComponent.unifiedPaymentsDao(),
    		"Cannot return null from a non-@Nullable component method");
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
  public Scheduler mainScheduler() {
    // Same source as schedulerProvider, so child components and the presenter see the same main
    // scheduler.
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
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
    // Returns the same object CustomerDaoProvider hands the presenter, since both read
    // appComponent.customerDao().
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
   * Setters may be called in any order and more than once; the last value wins. Each setter
   * rejects null at once with NullPointerException rather than waiting for build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule contextModule;

    private AddCardActivity.ActivityViews addCardModule;

    private Builder() {  }

    /**
     * Checks run in the order module, views, app component, and only the first missing one is
     * reported. For example, builder().setAppComponent(app).build() fails naming ActivityModule
     * even though the views are also unset.
     */
    public AddCardActivityComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (addCardModule == null) {
        throw new IllegalStateException(AddCardActivity.ActivityViews.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCardComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setContextModule(ActivityModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder setAddCardModule(AddCardActivity.ActivityViews addCardModule) {
      this.addCardModule = Preconditions.checkNotNull(addCardModule);
      return this;
    }
  }

  /**
   * This provider and the three below it store no result: each get() asks the app component again,
   * so any caching is whatever the app component itself applies.
   */
  private static class ProfileDaosProvider implements Provider<ProfileDaos> {
    private final AppComponent appComponent;

    ProfileDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDaos get() {
      return Preconditions.checkNotNull(appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CustomerDaoProvider implements Provider<CustomerDao> {
    private final AppComponent appComponent;

    CustomerDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CustomerDao get() {
      return Preconditions.checkNotNull(appComponent.customerDao(),
    		  "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CardDaosProvider implements Provider<CardDaos> {
    private final AppComponent appComponent;

    CardDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardDaos get() {
      return Preconditions.checkNotNull(appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
