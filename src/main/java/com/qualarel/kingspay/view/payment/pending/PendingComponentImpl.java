/*
 * Builds the object graph behind PendingActivity: the builder collects an AppComponent and an
 * ActivityModule, build() rejects either one missing, and initialize() turns them into providers
 * once. inject() hands the activity a PendingPresenter that DoubleCheck caches, built on first
 * request from the Scheduler that AppComponent.getMainScheduler() returns. Every other accessor
 * either forwards to AppComponent behind a non-null check or reads a provider set up in
 * initialize(). The private constructor runs initialize() before any accessor can be reached.
 */
package com.qualarel.kingspay.view.payment.pending;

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
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PendingComponentImpl implements PendingComponent {
  /**
   * Read again on every pass-through call; this class caches nothing taken from it.
   */
  private AppComponent appComponent;

  /**
   * Kept only for amplitude(), which passes it to ProvideAmplitudeFactory.create on each call.
   */
  private ActivityModule activityModule;

  /**
   * Not wrapped in DoubleCheck, so each getContext() call goes through the factory's provider
   * again.
   */
  private Provider<Context> context;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * The first get() builds the presenter and DoubleCheck stores it, so later calls, including
   * repeated inject() calls, return that same instance for this component.
   */
  private Provider<PendingPresenter> presenter;

  /**
   * Reads getMainScheduler() on each get(); because the presenter is cached, in practice this
   * happens once per component.
   */
  private Provider<Scheduler> scheduler;

  private PendingComponentImpl(PendingComponentBuilder builder) {
    initialize(builder);
  }

  public static PendingComponentBuilder builder() {
    return new PendingComponentBuilder();
  }

  /**
   * Order matters: context must be set before the file helper factory that takes it, and scheduler
   * before the presenter factory that takes it; otherwise a null provider would be handed in.
   */
  private void initialize(final PendingComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    this.context = ProvideContextFactory.create(builder.activityModule);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, context));
    this.scheduler = new PendingSchedulerProvider(builder.appComponent);
    // Nothing is built yet; PendingPresenter is constructed when presenter.get() is first called,
    // which inject() triggers.
    this.presenter = DoubleCheck.provider(PendingPresenterFactory.create(scheduler));
  }

  /**
   * May be called for several activities; each one receives this component's single cached
   * presenter.
   */
  @Override
  public void inject(PendingActivity pendingActivity) {
    injectPendingActivity(pendingActivity);
  }

  private PendingActivity injectPendingActivity(PendingActivity instance) {
    // Example: the first inject() runs PendingPresenterFactory.get(), which calls
    // PendingSchedulerProvider.get() and so getMainScheduler(); a second inject() skips both and
    // reuses the stored presenter.
    PendingActivityMembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Each pass-through below asks AppComponent on every call and throws NullPointerException with
   * this message if it returns null, so a null shows up when the accessor is called, not when the
   * component is built.
   */
  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
        appComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(
        appComponent.getHelper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.paymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Several accessor names differ from the AppComponent methods they read: notificationDao() reads
   * interswitchRepository(), accountDao() reads calculationDao(), settingsDao() reads
   * stripeRepository(), workerManager() reads getWorkerFactory(); follow the right-hand call when
   * tracing a dependency.
   */
  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
        appComponent.interswitchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
        appComponent.recipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
        appComponent.calculationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(
        appComponent.getServerStatusManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.getPicasso(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(
        appComponent.getStripe(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(
        appComponent.getProfileDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(
        appComponent.banksDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(
        appComponent.bvnDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(activityModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(
        appComponent.stripeRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.unifiedPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(
        appComponent.cardDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(
        appComponent.currencyDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the pass-throughs there is no null check here; the value comes straight from the
   * context provider each time.
   */
  @Override
  public Context getContext() {
    return context.get();
  }

  /**
   * The first call builds the file helper from the context provider; later calls return that
   * stored instance.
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
   * Collects the two inputs; each setter returns the builder for chaining, and calling a setter
   * again replaces the earlier value.
   */
  public static final class PendingComponentBuilder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private PendingComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build() only has to catch a setter that
     * was never called.
     */
    public PendingComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PendingComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks ActivityModule before AppComponent, so when both are missing the
     * IllegalStateException names ActivityModule.
     */
    public PendingComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PendingComponentImpl(this);
    }
  }

  /**
   * Holds the AppComponent rather than a Scheduler, so the lookup happens at get() time and is
   * null-checked with the same message as mainScheduler().
   */
  private static class PendingSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    PendingSchedulerProvider(AppComponent appComponent) {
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
