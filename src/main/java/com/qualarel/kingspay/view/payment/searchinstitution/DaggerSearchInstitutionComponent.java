/*
 * Wires the institution search screen. The nested builder collects an AppComponent, an
 * ActivityModule and a SearchInstitutionActivity.AdapterModule, build() stops unless all three are
 * set, and initialize() links the providers. inject() sets two activity fields: a presenter from a
 * memoized provider, shared by all activities injected through one component, and a
 * ManagersConsumer built fresh on each call from a Picasso-backed InstitutionAdapterDelegate and a
 * ProgressItemDelegate. The AdapterModule is read for both the presenter's Boolean and the
 * ManagersConsumer. The other overrides re-expose app-component objects behind a null check that
 * throws NullPointerException.
 */
package com.qualarel.kingspay.view.payment.searchinstitution;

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
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the component interface nested in SearchInstitutionActivity; only the builder's
 * build() can create one, since the constructor is private.
 */
public final class DaggerSearchInstitutionComponent
    implements SearchInstitutionActivity.SearchInstitutionComponent {
  private com.qualarel.kingspay.dagger.AppComponent appComponent;

  private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;

  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Main scheduler from the app component, passed as the presenter's first argument.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Reads module.isEnabled() on every get(); because the presenter is memoized, this runs once per
   * component through the injection path.
   */
  private Provider<Boolean> booleanProvider;

  private Provider<RecipientsDaos> recipientsDaosProvider;

  private Provider<SearchInstitutionPresenter> presenterProvider;

  /**
   * Kept after initialize() because imageLoader() needs it on every inject(); it is the same
   * AdapterModule that the Boolean provider holds.
   */
  private SearchInstitutionActivity.AdapterModule module;

  private DaggerSearchInstitutionComponent(SearchInstitutionComponentBuilder builder) {
    initialize(builder);
  }

  public static SearchInstitutionComponentBuilder builder() {
    return new SearchInstitutionComponentBuilder();
  }

  /**
   * Creates a new InstitutionAdapterDelegate on each call around the app component's Picasso, and
   * throws NullPointerException if that Picasso is null.
   */
  private InstitutionAdapterDelegate picassoModule() {
    return new InstitutionAdapterDelegate(Preconditions.checkNotNull(
        appComponent.getPicasso(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Asks the module to combine a fresh delegate pair into a ManagersConsumer. Nothing caches this,
   * so each inject() gives the activity a new object. A null from createAdapter throws
   * NullPointerException.
   */
  private ManagersConsumer imageLoader() {
    return Preconditions.checkNotNull(
        module.createAdapter(picassoModule(), new ProgressItemDelegate()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Providers are linked in dependency order: the scheduler, Boolean and recipients providers must
   * exist before SearchPresenterFactory.create takes them. module is assigned last, which is
   * enough because it is first read in imageLoader() during inject(), after construction has
   * finished.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SearchInstitutionComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    this.contextProvider =
        ProvideContextFactory.create(builder.appModule);

    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.appModule, contextProvider));

    this.schedulerProvider = new SearchInstitutionSchedulerProvider(builder.appComponent);

    this.booleanProvider =
        SearchInstitutionBooleanProvider.create(builder.module);

    this.recipientsDaosProvider =
        new SearchInstitutionRecipientsDaosProvider(builder.appComponent);

    // With DoubleCheck, isEnabled() and the two app-component lookups run once, when the first
    // inject() asks for the presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchPresenterFactory.create(
                schedulerProvider, booleanProvider, recipientsDaosProvider));

    this.module = builder.module;
  }

  /**
   * The presenter is written before the ManagersConsumer. Both are plain field writes, so if
   * imageLoader() throws, the presenter has already been set.
   */
  private SearchInstitutionActivity injectActivity(SearchInstitutionActivity instance) {
    SearchInstitutionActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    SearchInstitutionActivityMembersInjector.injectImageLoader(instance, imageLoader());
    return instance;
  }

  /**
   * Same Picasso lookup that picassoModule() wraps, asked afresh on each call; the following
   * app-component getters follow the same null-checked pattern.
   */
  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.getPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(SearchInstitutionActivity activity) {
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
  public WalletDao settingsDao() {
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
  public com.qualarel.kingspay.dao.CalculationDao accountDao() {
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
   * Built from appModule through ProvideAmplitudeFactory on every call instead of being taken from
   * appComponent.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(appModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not memoized: each call goes back to ProvideContextFactory with the activity module.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Returns the DoubleCheck-cached FileHelper, the same instance on every call.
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
   * Collects the three inputs; the setters may be called in any order, and a repeated call
   * replaces the earlier value.
   */
  public static final class SearchInstitutionComponentBuilder {
    private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;

    private SearchInstitutionActivity.AdapterModule module;

    private com.qualarel.kingspay.dagger.AppComponent appComponent;

    private SearchInstitutionComponentBuilder() {}

    /**
     * Rejects null at once with NullPointerException, so build() only ever sees a value or an
     * unset field.
     */
    public SearchInstitutionComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SearchInstitutionComponentBuilder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public SearchInstitutionComponentBuilder setModule(SearchInstitutionActivity.AdapterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks appModule, then module, then appComponent, and throws IllegalStateException for the
     * first one unset. For example, with only setAppComponent called, the message names
     * ActivityModule.
     */
    public SearchInstitutionActivity.SearchInstitutionComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
            com.qualarel.kingspay.dagger.activity.ActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            SearchInstitutionActivity.AdapterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.qualarel.kingspay.dagger.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerSearchInstitutionComponent(this);
    }
  }

  /**
   * Looks up recipientsDaos() on each get() with no caching of its own; the memoized presenter
   * limits the lookup to once per component.
   */
  private static class SearchInstitutionRecipientsDaosProvider implements Provider<RecipientsDaos> {
    private final com.qualarel.kingspay.dagger.AppComponent component;

    SearchInstitutionRecipientsDaosProvider(com.qualarel.kingspay.dagger.AppComponent component) {
      this.component = component;
    }

    @Override
    public RecipientsDaos get() {
      return Preconditions.checkNotNull(component.recipientsDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges getMainScheduler() into a Provider<Scheduler>, null-checking it on each get().
   */
  private static class SearchInstitutionSchedulerProvider implements Provider<Scheduler> {
    private final com.qualarel.kingspay.dagger.AppComponent component;

    SearchInstitutionSchedulerProvider(com.qualarel.kingspay.dagger.AppComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
