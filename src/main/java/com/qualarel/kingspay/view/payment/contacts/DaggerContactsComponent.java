/*
 * Implements ContactsComponent by wiring the contacts screen's object graph from three inputs set
 * on the nested Builder: an AppComponent for app-wide objects, an ActivityModule for context, file
 * helper and analytics, and a ContactsModule for the screen's String, texts and adapter.
 * Construction runs initialize once, which builds a provider chain in dependency order. The
 * presenter, adapter and file helper providers are wrapped in DoubleCheck so each yields one
 * instance per component, while the rest look up their value on every call. inject pushes the
 * cached presenter and an analytics client into a ContactsActivity, and most other accessors
 * forward to AppComponent and turn a null result into a NullPointerException.
 */
package com.qualarel.kingspay.view.payment.contacts;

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
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.qualarel.kingspay.view.payment.contacts.ContactsActivity.ContactsModule;
import com.qualarel.kingspay.view.payment.contacts.ContactsPresenter.AndroidProvider;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerContactsComponent implements ContactsComponent {
  /**
   * Kept for getTitle, which calls the module directly instead of going through stringProvider.
   */
  private ContactsModule contactsModule;

  /**
   * Kept for amplitude(), which passes it to ProvideAmplitudeFactory.create on every call.
   */
  private ActivityModule activityModule;

  /**
   * Source for the app-wide accessors and for the private provider classes below; set once in
   * initialize and never replaced.
   */
  private AppComponent appComponent;

  /**
   * Unscoped: each get() calls providePaymentId again.
   */
  private Provider<String> stringProvider;

  private Provider<PaymentsDao> paymentsDaoProvider;

  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<AndroidProvider> androidProviderProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<ProfileDaos> profileDaosProvider;

  /**
   * DoubleCheck-wrapped, so the first get() builds the presenter and every later call, including
   * each inject, returns that same presenter.
   */
  private Provider<ContactsPresenter> contactsPresenterProvider;

  private Provider<ContactItemDelegate> contactItemDelegateProvider;

  /**
   * DoubleCheck-wrapped, so getScheduler returns the same ManagersConsumer on every call after the
   * first.
   */
  private Provider<ManagersConsumer> managersConsumerProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that all three
   * inputs are set.
   */
  private DaggerContactsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects held at that moment, so every
   * provider must be assigned before the line that passes it on, or its consumer would hold null
   * and fail on its first get().
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.activityModule = builder.activityModule;

    // Unscoped, so every get() goes back to ActivityModule for the context.
    this.contextProvider =
        ProvideContextFactory.create(builder.activityModule);

    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(
        ProvideFileHelperFactory.create(builder.activityModule, contextProvider));

    // These wrap AppComponent in small provider classes that call it anew on each get(), so no
    // data-access object is cached at this level.
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);

    this.recipientsDaosProvider = new RecipientsDaosProvider(builder.appComponent);

    this.paymentsDaoProvider = new PaymentsDaoProvider(builder.appComponent);

    this.schedulerProvider = new RxSchedulerProvider(builder.appComponent);

    // The String binding and the presenter texts both come from ContactsModule through factories
    // that call it on each get().
    this.stringProvider = ContactsNameFactory.create(builder.contactsModule);

    this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);

    this.androidProviderProvider = ContactsViewFactory.create(builder.contactsModule);

    // The presenter takes all seven providers assigned above; DoubleCheck makes it one per
    // component even though ContactsPresenterFactory itself builds a new presenter per call.
    this.contactsPresenterProvider =
        DoubleCheck.provider(
            ContactsPresenterFactory.create(
                profileDaosProvider,
                recipientsDaosProvider,
                paymentsDaoProvider,
                schedulerProvider,
                stringProvider,
                currencyDaosProvider,
                androidProviderProvider));

    // Its late assignment does not affect the factories above, which take builder.contactsModule
    // directly; only getTitle reads this field.
    this.contactsModule = builder.contactsModule;

    this.picassoProvider = new PicassoProvider(builder.appComponent);

    // Unscoped: each resolution builds a new ContactItemDelegate around the Picasso returned at
    // that time.
    this.contactItemDelegateProvider = ContactsAdapterFactory.create(picassoProvider);

    // Header and empty delegates come from shared stateless factories; DoubleCheck makes
    // createAdapter run at most once per component, on the first getScheduler call.
    this.managersConsumerProvider =
        DoubleCheck.provider(
            ContactsRxFactory.create(
                builder.contactsModule,
                contactItemDelegateProvider,
                ContactsHelperFactory.getInstance(),
                ContactsSchedulerFactory.getInstance()));
  }

  /**
   * Injects in a fixed order, the cached presenter first and then an analytics client from
   * amplitude(), and returns the same activity it received.
   */
  private ContactsActivity injectContactsActivity(ContactsActivity instance) {
    ContactsActivityInjector.injectPresenter(instance, contactsPresenterProvider.get());
    ContactsActivityInjector.injectAmplitude(instance, amplitude());
    return instance;
  }

  /**
   * Reads the module directly on each call rather than through stringProvider, so it draws on the
   * same source as the presenter's String and throws NullPointerException when that source returns
   * null.
   */
  @Override
  public String getTitle() {
    String paymentId = contactsModule.providePaymentId();
    Preconditions.checkNotNull(paymentId, "Cannot return null from a non-@Nullable @Provides method");
    return paymentId;
  }

  /**
   * Returns the per-component ManagersConsumer; the first call is what triggers
   * ContactsModule.createAdapter.
   */
  @Override
  public ManagersConsumer getScheduler() {
    return managersConsumerProvider.get();
  }

  /**
   * Goes to AppComponent on each call with the same null check PicassoProvider applies for
   * delegate wiring.
   */
  @Override
  public Picasso picasso() {
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    return picasso;
  }

  /**
   * The activity is changed in place, so the value injectContactsActivity returns is not needed
   * here.
   */
  @Override
  public void inject(ContactsActivity contactsActivity) {
    injectContactsActivity(contactsActivity);
  }

  @Override
  public Stripe stripe() {
    Stripe stripe = appComponent.getStripe();
    Preconditions.checkNotNull(stripe, "Cannot return null from a non-@Nullable component method");
    return stripe;
  }

  /**
   * Returns the app-wide RequestCallback that AppComponent exposes through getHelper.
   */
  @Override
  public RequestCallback activityHelper() {
    RequestCallback requestCallback = appComponent.getHelper();
    Preconditions.checkNotNull(requestCallback, "Cannot return null from a non-@Nullable component method");
    return requestCallback;
  }

  @Override
  public BanksDaos banksDaos() {
    BanksDaos banksDaos = appComponent.banksDaos();
    Preconditions.checkNotNull(banksDaos, "Cannot return null from a non-@Nullable component method");
    return banksDaos;
  }

  /**
   * Returns the WalletDao that AppComponent exposes through settingsDao, checked for null.
   */
  @Override
  public WalletDao settingsDao() {
    WalletDao walletDao = appComponent.settingsDao();
    Preconditions.checkNotNull(walletDao, "Cannot return null from a non-@Nullable component method");
    return walletDao;
  }

  @Override
  public PaymentsDao paymentsDao() {
    PaymentsDao paymentsDao = appComponent.paymentsDao();
    Preconditions.checkNotNull(paymentsDao, "Cannot return null from a non-@Nullable component method");
    return paymentsDao;
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    ServerStatusManager serverStatusManager = appComponent.getServerStatusManager();
    Preconditions.checkNotNull(serverStatusManager, "Cannot return null from a non-@Nullable component method");
    return serverStatusManager;
  }

  /**
   * Returns the InterswitchRepository that AppComponent exposes as notificationDao.
   */
  @Override
  public InterswitchRepository notificationDao() {
    InterswitchRepository interswitchRepository = appComponent.notificationDao();
    Preconditions.checkNotNull(interswitchRepository, "Cannot return null from a non-@Nullable component method");
    return interswitchRepository;
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    RecipientsDaos recipientsDaos = appComponent.recipientsDaos();
    Preconditions.checkNotNull(recipientsDaos, "Cannot return null from a non-@Nullable component method");
    return recipientsDaos;
  }

  /**
   * Returns the CalculationDao that AppComponent exposes as accountDao.
   */
  @Override
  public CalculationDao accountDao() {
    CalculationDao calculationDao = appComponent.accountDao();
    Preconditions.checkNotNull(calculationDao, "Cannot return null from a non-@Nullable component method");
    return calculationDao;
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    UnifiedPaymentsDao unifiedPaymentsDao = appComponent.unifiedPaymentsDao();
    Preconditions.checkNotNull(unifiedPaymentsDao, "Cannot return null from a non-@Nullable component method");
    return unifiedPaymentsDao;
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

  /**
   * Same lookup as RxSchedulerProvider, so the presenter's Scheduler and this accessor both come
   * from AppComponent.getMainScheduler.
   */
  @Override
  public Scheduler mainScheduler() {
    Scheduler mainScheduler = appComponent.getMainScheduler();
    Preconditions.checkNotNull(mainScheduler, "Cannot return null from a non-@Nullable component method");
    return mainScheduler;
  }

  /**
   * Not cached here: each call passes the stored ActivityModule to ProvideAmplitudeFactory.create
   * and null-checks the result, and injectContactsActivity calls it once per injected activity.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    com.amplitude.api.AmplitudeClient amplitude = ProvideAmplitudeFactory.create(activityModule);
    Preconditions.checkNotNull(amplitude, "Cannot return null from a non-@Nullable @Provides method");
    return amplitude;
  }

  /**
   * Checks and returns in one step, since Preconditions.checkNotNull returns its argument when it
   * is not null; the accessors below use the same form.
   */
  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Resolves through the unscoped context provider, so each call asks ActivityModule again.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Scoped by DoubleCheck: the first call builds the file helper from the context provider, and
   * later calls return that same object.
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

  /**
   * Returns the OAuthIntentBuilder that AppComponent exposes as sessionDao.
   */
  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapts AppComponent.getMainScheduler to Provider so the presenter factory can resolve its
   * Scheduler lazily; each get() repeats the lookup and null check.
   */
  private static class RxSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    RxSchedulerProvider(AppComponent appComponent) {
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
   * Feeds ContactsAdapterFactory; because it is not scoped, every ContactItemDelegate built asks
   * AppComponent for Picasso again.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      Picasso picasso = appComponent.getPicasso();
      Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
      return picasso;
    }
  }

  /**
   * This and the three provider classes below share one pattern: hold the AppComponent, call one
   * accessor on every get(), and throw NullPointerException if it returns null.
   */
  private static class RecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final AppComponent appComponent;

    RecipientsDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RecipientsDaos get() {
      RecipientsDaos recipientsDaos = appComponent.recipientsDaos();
      Preconditions.checkNotNull(recipientsDaos, "Cannot return null from a non-@Nullable component method");
      return recipientsDaos;
    }
  }

  private static class CurrencyDaosProvider implements Provider<CurrencyDaos> {
    private final AppComponent appComponent;

    CurrencyDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyDaos get() {
      CurrencyDaos currencyDaos = appComponent.currencyDaos();
      Preconditions.checkNotNull(currencyDaos, "Cannot return null from a non-@Nullable component method");
      return currencyDaos;
    }
  }

  private static class ProfileDaosProvider implements Provider<ProfileDaos> {
    private final AppComponent appComponent;

    ProfileDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDaos get() {
      ProfileDaos profileDaos = appComponent.profileDaos();
      Preconditions.checkNotNull(profileDaos, "Cannot return null from a non-@Nullable component method");
      return profileDaos;
    }
  }

  private static class PaymentsDaoProvider implements Provider<PaymentsDao> {
    private final AppComponent appComponent;

    PaymentsDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentsDao get() {
      PaymentsDao paymentsDao = appComponent.paymentsDao();
      Preconditions.checkNotNull(paymentsDao, "Cannot return null from a non-@Nullable component method");
      return paymentsDao;
    }
  }

  /**
   * Collects the three required inputs; setters reject null at once with NullPointerException and
   * return the builder for chaining, as in
   * builder().setAppComponent(a).setActivityModule(m).setContactsModule(c).build().
   */
  public static final class Builder {
    private ContactsModule contactsModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Validates in a fixed order, activityModule then contactsModule then appComponent, so when
     * several are missing the exception names the first unset one in that order, and nothing is
     * built until all three are present.
     */
    public ContactsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (contactsModule == null) {
        throw new IllegalStateException(ContactsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value; only the value held when build runs is
     * used.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setContactsModule(ContactsModule contactsModule) {
      this.contactsModule = Preconditions.checkNotNull(contactsModule);
      return this;
    }
  }
}
