/*
 * Builds the object graph behind SettingsActivity and also passes through app-wide objects that
 * other code asks the settings component for. The Builder needs an AppComponent, an ActivityModule
 * and a SettingsModule. initialize() builds forwarding providers over the AppComponent, plus a
 * cached SettingsPresenter and a cached ManagersConsumer made from SettingsModule pieces. inject()
 * writes the Intercom helper, presenter, profile daos, Amplitude, a new RandomStringGenerator and
 * Picasso into the activity. getManagersConsumer() hands out the same cached consumer, while the
 * remaining getters are not cached and re-read the AppComponent or ActivityModule on every call.
 */
package com.qualarel.kingspay.view.settings;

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
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Wires SettingsActivity from an AppComponent, the shared ActivityModule and
 * SettingsActivity.SettingsModule. Most public methods pass an AppComponent value straight through
 * and throw NullPointerException if it is null.
 */
public final class SettingsComponentImpl implements SettingsComponent {
  /**
   * This and the next few fields are forwarding providers over appComponent; each get() re-reads
   * the AppComponent.
   */
  private Provider<ProfileDaos> profileDaosProvider;

  private Provider<CurrencyDaos> currencyDaosProvider;

  private Provider<CardDaos> cardDaosProvider;

  private Provider<UserPreferences> preferencesProvider;

  /**
   * Comes from the SettingsModule through ProvideCurrencyNameFormatterFactory and is the
   * presenter's fifth input.
   */
  private Provider<SettingsPresenter.CurrencyNameFormatter> currencyNameFormatterProvider;

  private Provider<Scheduler> mainSchedulerProvider;

  /**
   * Cached through DoubleCheck, so every inject() on this component hands out the same
   * SettingsPresenter.
   */
  private Provider<SettingsPresenter> settingsPresenterProvider;

  /**
   * Context from the ActivityModule; in initialize it is used only to build the file helper
   * provider.
   */
  private Provider<Context> contextProvider;

  /**
   * Kept for amplitude(), getContext() and fileHelper(), which call into the module directly.
   */
  private ActivityModule activityModule;

  /**
   * A second Context, taken from the SettingsModule rather than the ActivityModule, used only to
   * build the footer delegate.
   */
  private Provider<Context> settingsContextProvider;

  /**
   * Passed uncached into the factory that builds the ManagersConsumer.
   */
  private Provider<SettingsFooterDelegate> footerDelegateProvider;

  /**
   * The cached ManagersConsumer; getManagersConsumer() returns it, so every caller shares one
   * instance.
   */
  private Provider<ManagersConsumer> rxEventBusProvider;

  /**
   * The source for the pass-through getters below and for the forwarding providers.
   */
  private AppComponent appComponent;

  private SettingsComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * appComponent and activityModule are stored first because later lines and the getters read
   * them. The presenter's six inputs must exist before SettingsPresenterFactory.create runs, and
   * the footer delegate must exist before the ManagersConsumer factory is built.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    this.contextProvider = ProvideContextFactory.create(builder.activityModule);
    // The file helper provider is created but not kept.
    DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, contextProvider));
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);
    this.currencyDaosProvider = new CurrencyDaosProvider(builder.appComponent);
    this.cardDaosProvider = new CardDaosProvider(builder.appComponent);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.currencyNameFormatterProvider = ProvideCurrencyNameFormatterFactory.create(builder.settingsActivityModule);
    this.mainSchedulerProvider = new RxSchedulerProvider(builder.appComponent);
    // A second inject() on the same component reuses the presenter made by the first.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
            SettingsPresenterFactory.create(
                profileDaosProvider,
                currencyDaosProvider,
                cardDaosProvider,
                preferencesProvider,
                currencyNameFormatterProvider,
                mainSchedulerProvider));
    this.settingsContextProvider = ProvideSettingsContextFactory.create(builder.settingsActivityModule);
    this.footerDelegateProvider = SettingsFooterDelegateFactory.create(settingsContextProvider);
    // OptionHolderManagerFactory and ExpandableOptionDelegateFactory are created without inputs;
    // the combined result is built at most once, on the first get().
    this.rxEventBusProvider = DoubleCheck.provider(ProvideHolderManagersFactory.create(builder.settingsActivityModule, footerDelegateProvider, OptionHolderManagerFactory.create(), ExpandableOptionDelegateFactory.create()));
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  /**
   * The first call builds the ManagersConsumer and later calls return the same object; inject()
   * does not build it.
   */
  @Override
  public ManagersConsumer getManagersConsumer() {
    return rxEventBusProvider.get();
  }

  /**
   * Fields are written in this order. A null from any AppComponent getter throws
   * NullPointerException after the earlier fields are already set. profileDaos is fetched here
   * straight from the AppComponent, separately from the copy the presenter gets through
   * profileDaosProvider. A new RandomStringGenerator is made on each call, so each injection gets
   * its own generator.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivityInjector.injectIntercomHelper(instance, Preconditions.checkNotNull(appComponent.getIntercomHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsActivityInjector.injectPresenter(instance, settingsPresenterProvider.get());
    SettingsActivityInjector.injectProfileDaos(instance, Preconditions.checkNotNull(appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method"));
    SettingsActivityInjector.injectAmplitude(instance, amplitude());
    SettingsActivityInjector.injectTools(instance, new RandomStringGenerator());
    SettingsActivityInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Nothing is cached here: two calls to stripe() ask the AppComponent twice.
   */
  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Names here do not always match the AppComponent getter they call: activityHelper() calls
   * getHelper() and workerManager() calls getWorkerFactory(). Check the body before renaming
   * either side.
   */
  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.StripeRepository settingsDao() {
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

  /**
   * Unlike the methods around it, this reads the ActivityModule, through
   * ProvideAmplitudeFactory.create; inject() uses this same method to set the analytics field.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(activityModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same source as the Picasso that inject() writes into the activity.
   */
  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the main scheduler; ioScheduler() below calls a different AppComponent getter.
   */
  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the ActivityModule, not the AppComponent.
   */
  @Override
  public android.content.Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the ActivityModule on every call, passing in the module's own context.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.provideFileHelper(activityModule.getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler ioScheduler() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.FileDaos fileDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.CustomerDao customerDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private SettingsActivity.SettingsModule settingsActivityModule;

    private Builder() {
    }

    /**
     * The checks run in this order, so with nothing set the error names ActivityModule. The
     * setters already reject null, so these checks only catch a setter that was never called.
     */
    public SettingsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (settingsActivityModule == null) {
        throw new IllegalStateException(SettingsActivity.SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingsComponentImpl(this);
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * In initialize the SettingsModule supplies the currency name formatter, the settings Context
     * and the holder managers.
     */
    public Builder setSettingsActivityModule(
        SettingsActivity.SettingsModule settingsActivityModule) {
      this.settingsActivityModule = Preconditions.checkNotNull(settingsActivityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Used only as a presenter input; like the providers below it, each get() asks the AppComponent
   * again and throws NullPointerException on null.
   */
  private static class RxSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    RxSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the UserPreferences that the presenter receives.
   */
  private static class PreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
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

}
