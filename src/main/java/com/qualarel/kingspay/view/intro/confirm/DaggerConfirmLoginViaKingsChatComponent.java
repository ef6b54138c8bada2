/*
 * Builds the object graph for the KingsChat login confirmation screen from an ActivityModule and
 * an AppComponent supplied through a Builder. Instead of injecting fields, it exposes the
 * presenter through getPresenter, which returns one cached ConfirmLoginViaKingsChatPresenter per
 * component instance. The presenter's preferences, profile DAOs and main Scheduler come from the
 * AppComponent through small Provider adapters, which are read only when the presenter is first
 * built. The remaining accessors forward to the AppComponent or the activity module on each call
 * and turn a null result into a NullPointerException with a message.
 */
package com.qualarel.kingspay.view.intro.confirm;

import android.content.Context;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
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
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

public final class DaggerConfirmLoginViaKingsChatComponent implements ConfirmLoginViaKingsChatComponent {
  /**
   * Activity-module context provider, used by fileHelper() on each call.
   */
  private javax.inject.Provider<Context> context;
  private javax.inject.Provider<UserPreferences> userPreferencesProvider;
  private javax.inject.Provider<ProfileDaos> profileDaosProvider;
  private javax.inject.Provider<Scheduler> schedulerProvider;
  /**
   * Memoized, so getPresenter() returns the same presenter for the life of this component.
   */
  private javax.inject.Provider<ConfirmLoginViaKingsChatPresenter> presenterProvider;
  private ActivityModule activityModule;
  private AppComponent appComponent;

  /**
   * Reachable only through Builder.build(), which has already rejected missing inputs.
   */
  private DaggerConfirmLoginViaKingsChatComponent(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the two inputs before creating the adapters that capture appComponent. Because the
   * presenter factory is wrapped in DoubleCheck, the preferences, profile DAOs and scheduler
   * adapters are first queried when getPresenter() is first called, not here. A null from the
   * AppComponent would therefore surface at that later point.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    this.context = ProvideContextFactory.create(builder.activityModule);
    // The file helper provider is created but not kept by this component.
    dagger.internal.DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, context));
    this.userPreferencesProvider = new com_qualarel_kingspay_dagger_AppComponent_getPreferences(builder.appComponent);
    this.profileDaosProvider = new com_qualarel_kingspay_dagger_AppComponent_getProfileDaos(builder.appComponent);
    this.schedulerProvider = new com_qualarel_kingspay_dagger_AppComponent_getMainScheduler(builder.appComponent);
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ConfirmLoginViaKingsChatPresenter_Factory.create(userPreferencesProvider, profileDaosProvider, schedulerProvider));
  }

  /**
   * Calls the module's Amplitude factory on every call, without caching the client.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return dagger.internal.Preconditions.checkNotNull(ProvideAmplitudeFactory.create(activityModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The first call builds the presenter and reads its three dependencies from the AppComponent.
   * Later calls return that same instance, so any state the presenter holds persists across calls
   * on this component.
   */
  @Override
  public ConfirmLoginViaKingsChatPresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Like the other pass-through accessors, this one fetches from the AppComponent on each call and
   * adds only a null check.
   */
  @Override
  public Picasso picasso() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed as settingsDao but backed by the AppComponent's getSettingsDao, which yields a
   * StripeRepository.
   */
  @Override
  public StripeRepository settingsDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getSettingsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed as notificationDao but backed by the AppComponent's getInterswitchRepository.
   */
  @Override
  public InterswitchRepository notificationDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed as accountDao but backed by the AppComponent's getCalculationDao.
   */
  @Override
  public CalculationDao accountDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getUnifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Read fresh from the AppComponent on each call. The ProfileDaos inside the cached presenter was
   * captured when that presenter was first built.
   */
  @Override
  public ProfileDaos profileDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Reads the same source as the presenter's scheduler adapter, but queries it directly on every
   * call.
   */
  @Override
  public Scheduler mainScheduler() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each call builds a new file helper from the activity module.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return ProvideFileHelperFactory.create(activityModule, context).get();
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Comes from the AppComponent, not from the activity-module context field that fileHelper()
   * uses.
   */
  @Override
  public android.content.Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * This component's presenter does not take a LoginDao, so this accessor is the only way the
   * component hands one out.
   */
  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getLoginDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Exposed as sessionDao but backed by the AppComponent's getOAuthIntentBuilder.
   */
  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getOAuthIntentBuilder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Adapter that turns AppComponent.getPreferences() into a Provider for the presenter factory. It
   * stores nothing and asks the parent graph on each get().
   */
  private static class com_qualarel_kingspay_dagger_AppComponent_getPreferences implements javax.inject.Provider<UserPreferences> {
    private final AppComponent appComponent;

    com_qualarel_kingspay_dagger_AppComponent_getPreferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for ProfileDaos.
   */
  private static class com_qualarel_kingspay_dagger_AppComponent_getProfileDaos implements javax.inject.Provider<ProfileDaos> {
    private final AppComponent appComponent;

    com_qualarel_kingspay_dagger_AppComponent_getProfileDaos(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileDaos get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the main Scheduler.
   */
  private static class com_qualarel_kingspay_dagger_AppComponent_getMainScheduler implements javax.inject.Provider<Scheduler> {
    private final AppComponent appComponent;

    com_qualarel_kingspay_dagger_AppComponent_getMainScheduler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs. Each setter throws a NullPointerException on null at once, and
   * a later call replaces an earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validates ActivityModule before AppComponent, so when neither is set the error names
     * ActivityModule. Example: builder().activityModule(m).build() throws IllegalStateException
     * saying AppComponent must be set. No component is constructed until both checks pass.
     */
    public ConfirmLoginViaKingsChatComponent build() {
      if (this.activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new com.qualarel.kingspay.view.intro.confirm.DaggerConfirmLoginViaKingsChatComponent(this);
    }
  }
}
