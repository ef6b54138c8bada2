/*
 * Builds the dependency graph for the email entry screen and injects its presenter. A Builder
 * gathers the AppComponent and an ActivityModule, and build() rejects either one if missing.
 * initialize then wires providers: two small nested Providers read the ProfileDaos and the main
 * Scheduler from the AppComponent, and EnterEmailPresenterFactory combines them into a presenter
 * cached per component. inject() places that presenter in the activity's field, while the
 * remaining accessors forward to the AppComponent with null checks or read the module-backed
 * context and file-helper providers.
 */
package com.qualarel.kingspay.view.payment.enteremail;

import android.content.Context;

import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.InterswitchRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterEmailComponentImpl implements EnterEmailActivity.Component {
  /**
   * Holds the same reference given to both nested providers. It is set once in initialize and read
   * by every pass-through accessor.
   */
  private AppComponent appComponent;

  /**
   * Passed to ProvideAmplitudeFactory on each amplitude() call.
   */
  private ActivityModule appModule;

  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Uncached, but it is read only by the presenter factory, whose result is cached, so
   * getProfileDaos() is reached once per component through this path.
   */
  private Provider<ProfileDaos> profileDaosProvider;

  /**
   * Same pattern as profileDaosProvider, for the main Scheduler.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Wrapped in DoubleCheck, so there is one EnterEmailPresenter per component: the first get()
   * builds it, and later calls, including repeated inject() calls, return the same instance.
   */
  private Provider<EnterEmailPresenter> presenterProvider;

  private EnterEmailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. contextProvider is captured by the file-helper factory, and both
   * AppComponent-backed providers are captured by the presenter factory, so each must exist before
   * the line that uses it. The nested providers and the presenter factory do no work yet; the
   * AppComponent is first queried when the presenter is first requested.
   */
  private void initialize(final Builder builder) {

    this.appComponent =
        builder.appComponent;
    this.appModule =
        builder.appModule;
    this.contextProvider =
        ProvideContextFactory.create(builder.appModule);
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.appModule, contextProvider));
    // Reads from builder.appComponent, which build() has already checked to be non-null.
    this.profileDaosProvider =
        new ProfileDaosProvider(builder.appComponent);
    this.schedulerProvider =
        new MainSchedulerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(EnterEmailPresenterFactory.create(profileDaosProvider, schedulerProvider));
  }

  /**
   * Not cached: every call asks ProvideAmplitudeFactory again and turns a null result into a
   * NullPointerException.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return (com.amplitude.api.AmplitudeClient) Preconditions.checkNotNull(
        ProvideAmplitudeFactory.provideAmplitude(appModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    return (Picasso) Preconditions.checkNotNull(
        appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The first call builds the presenter, which calls getProfileDaos() and getMainScheduler() on
   * the AppComponent. A null from either throws NullPointerException here rather than leaving the
   * field null.
   */
  @Override
  public void inject(EnterEmailActivity activity) {
    injectEnterEmailActivity(activity);
  }

  /**
   * Returns the instance, which inject() ignores.
   */
  private EnterEmailActivity injectEnterEmailActivity(EnterEmailActivity instance) {
    EnterEmailActivityInjector.injectPresenter(
        instance, this.presenterProvider.get());
    return instance;
  }

  /**
   * This accessor and each one through workerManager forward to the matching AppComponent getter
   * without caching. Every call therefore reaches the AppComponent, and a null answer throws
   * NullPointerException with the shown message.
   */
  @Override
  public Stripe stripe() {
    return (Stripe) Preconditions.checkNotNull(
        appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return (RequestCallback) Preconditions.checkNotNull(
        appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return (BanksDaos) Preconditions.checkNotNull(
        appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WalletDao settingsDao() {
    return (WalletDao) Preconditions.checkNotNull(
        appComponent.getWalletDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return (PaymentsDao) Preconditions.checkNotNull(
        appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return (ServerStatusManager) Preconditions.checkNotNull(
        appComponent.getServerStatusManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return (InterswitchRepository) Preconditions.checkNotNull(
        appComponent.getInterswitchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return (RecipientsDaos) Preconditions.checkNotNull(
        appComponent.getRecipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return (CalculationDao) Preconditions.checkNotNull(
        appComponent.getCalculationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return (UnifiedPaymentsDao) Preconditions.checkNotNull(
        appComponent.getUnifiedPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Served separately from profileDaosProvider, with the same null check, so both the presenter
   * and callers of this method get whatever getProfileDaos() returns at the time of each call.
   */
  @Override
  public ProfileDaos profileDaos() {
    return (ProfileDaos) Preconditions.checkNotNull(
        appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return (CurrencyDaos) Preconditions.checkNotNull(
        appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return (CardDaos) Preconditions.checkNotNull(
        appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return (BvnDaos) Preconditions.checkNotNull(
        appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Likewise independent of MainSchedulerProvider, though both call getMainScheduler().
   */
  @Override
  public Scheduler mainScheduler() {
    return (Scheduler) Preconditions.checkNotNull(
        appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Drawn from the ActivityModule through contextProvider, which is not cached here, so each call
   * goes back to the module factory.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Cached by DoubleCheck, so every call returns the helper built on first use.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  /**
   * The rest again forward to the AppComponent with the same null check, several through methods
   * that have no get prefix.
   */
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
   * Needs only two inputs, unlike the CVV builder. Each setter rejects null at once with
   * NullPointerException, returns the builder for chaining, and lets a later call overwrite the
   * value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule appModule;

    private Builder() {}

    /**
     * The ActivityModule is checked first, so if both inputs are missing the message names
     * ActivityModule.
     */
    public EnterEmailActivity.Component build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnterEmailComponentImpl(this);
    }

    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to the Provider interface that the presenter factory expects.
   * Every get() calls getProfileDaos() again, and a null result becomes NullPointerException.
   */
  private static class ProfileDaosProvider
      implements Provider<ProfileDaos> {
    private final AppComponent appComponent;

    ProfileDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.qualarel.kingspay.dao.ProfileDaos get() {
      return Preconditions.checkNotNull(
          appComponent.getProfileDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getMainScheduler(), also uncached, with the same null check.
   */
  private static class MainSchedulerProvider
      implements Provider<Scheduler> {
    private final AppComponent appComponent;

    MainSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          appComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
