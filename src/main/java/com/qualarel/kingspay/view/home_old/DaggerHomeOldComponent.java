/*
 * Builds the dependency graph for HomeOldActivity. A Builder collects an AppComponent, an
 * ActivityModule and a ProfileTextProvider, and initialize wires providers that turn them into a
 * context, a scoped file helper, the username format string, the main scheduler, ProfileDaos and a
 * scoped presenter. inject fills the activity's fields through HomeOldActivityMembersInjector. The
 * remaining getters hand out app-wide objects from the AppComponent or objects made from the
 * module. Every getter throws NullPointerException on a null result instead of passing it on, and
 * build must succeed first because initialize reads all three builder fields.
 */
package com.qualarel.kingspay.view.home_old;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFragmentManagerFactory;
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
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerHomeOldComponent implements HomeOldComponent {
  /**
   * Kept for the getters that call the module on each request, such as getContext, fragmentManager
   * and amplitude.
   */
  private ActivityModule module;

  /**
   * Source of the app-wide objects; most getters below forward to it and cache nothing themselves.
   */
  private AppComponent component;

  /**
   * Feeds only the file helper provider; getContext calls the module directly instead.
   */
  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Yields the username format text from the ProfileTextProvider, which becomes the first
   * presenter constructor argument.
   */
  private Provider<String> stringProvider;

  /**
   * Reads the AppComponent's main scheduler, not its IO scheduler, so the presenter is built with
   * the main one.
   */
  private Provider<Scheduler> schedulerProvider;

  private Provider<ProfileDaos> profileDaosProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later injection
   * through this component receives that same instance.
   */
  private Provider<HomeOldActivityPresenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that all three
   * inputs are set.
   */
  private DaggerHomeOldComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: contextProvider must exist before the file helper factory that takes it, and
   * the string, scheduler and profile providers must exist before the presenter factory that
   * captures them. Nothing is built here; each provider defers its work until its first get.
   */
  private void initialize(final Builder builder) {
    this.component = builder.appComponent;
    this.module = builder.activityModule;
    this.contextProvider = ProvideContextFactory.create(builder.activityModule);
    // The scoped provider is built once and kept, so every fileHelper() call shares one instance.
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, contextProvider));
    this.stringProvider = HomeOldStringFactory.create(builder.profileTextProvider);
    // These adapters read the AppComponent again on each get. Because the presenter is scoped,
    // they are read once per component, when the presenter is first built.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.profileDaosProvider = new ProfileDaosProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(HomeOldPresenterFactory.create(stringProvider, schedulerProvider, profileDaosProvider));
  }

  @Override
  public void inject(HomeOldActivity activity) {
    injectActivity(activity);
  }

  /**
   * A null Picasso from the AppComponent throws before any field is set. The presenter step may
   * build the presenter on first use, which reads the username format, main scheduler and
   * ProfileDaos at that moment. The same activity it received is returned.
   */
  private HomeOldActivity injectActivity(HomeOldActivity instance) {
    HomeOldActivityMembersInjector.injectPicasso(instance, Preconditions.checkNotNull(component.getPicasso(), "Cannot return null from a non-@Nullable component method"));
    HomeOldActivityMembersInjector.injectFragmentManager(instance, fragmentManager());
    HomeOldActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    HomeOldActivityMembersInjector.injectAmplitude(instance, amplitude());
    // Each injection gets a new RandomStringGenerator rather than a shared one.
    HomeOldActivityMembersInjector.injectTools(instance, new RandomStringGenerator());
    return instance;
  }

  /**
   * Not cached: each call asks ProvideFragmentManagerFactory.create with the stored module, and a
   * null result throws NullPointerException with this message.
   */
  public FragmentManager fragmentManager() {
    return Preconditions.checkNotNull(ProvideFragmentManagerFactory.create(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntercomHelper intercomHelper() {
    return Preconditions.checkNotNull(component.getIntercomHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(component.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.stripe.android.Stripe stripe() {
    return Preconditions.checkNotNull(component.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Like the getters that follow, this forwards to the AppComponent on each call and adds only the
   * null check. Whether the same instance comes back each time is decided by the AppComponent.
   */
  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(component.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(component.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(component.getStripeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(component.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(component.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(component.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(component.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(component.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(component.getUnifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(component.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(component.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(component.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(component.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same source as SchedulerProvider, so callers and the presenter get whatever main scheduler the
   * AppComponent returns.
   */
  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Also used by injectActivity. Nothing is cached here, so each call goes back through
   * ProvideAmplitudeFactory with the module.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(component.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Calls module.getContext on each request rather than going through contextProvider, which only
   * the file helper uses.
   */
  @Override
  public android.content.Context getContext() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return Preconditions.checkNotNull(fileHelperProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unlike mainScheduler, this returns the AppComponent's IO scheduler.
   */
  @Override
  public io.reactivex.Scheduler ioScheduler() {
    return Preconditions.checkNotNull(component.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The AppComponent methods used from here on lack the get prefix, but the pattern is the same:
   * forward, then reject null.
   */
  @Override
  public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
    return Preconditions.checkNotNull(component.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.FileDaos fileDaos() {
    return Preconditions.checkNotNull(component.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
    return Preconditions.checkNotNull(component.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.CustomerDao customerDao() {
    return Preconditions.checkNotNull(component.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(component.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return Preconditions.checkNotNull(component.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(component.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the three inputs. Each setter throws NullPointerException on a null argument at once,
   * and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private HomeOldActivity.ProfileTextProvider profileTextProvider;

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

    public Builder profileTextProvider(HomeOldActivity.ProfileTextProvider profileTextProvider) {
      this.profileTextProvider = Preconditions.checkNotNull(profileTextProvider);
      return this;
    }

    /**
     * Checks activityModule, then profileTextProvider, then appComponent, so the message names the
     * first missing input in that order. For example, with nothing set it names ActivityModule.
     */
    public HomeOldComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (profileTextProvider == null) {
        throw new IllegalStateException(HomeOldActivity.ProfileTextProvider.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeOldComponent(this);
    }
  }

  /**
   * Adapts AppComponent.getProfileDaos to a Provider so the presenter factory can take it; each
   * get asks the component again.
   */
  private static class ProfileDaosProvider implements Provider<ProfileDaos> {
    private final AppComponent component;

    ProfileDaosProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ProfileDaos get() {
      return Preconditions.checkNotNull(component.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getMainScheduler to a Provider for the presenter factory; each get asks
   * the component again.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent component;

    SchedulerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
