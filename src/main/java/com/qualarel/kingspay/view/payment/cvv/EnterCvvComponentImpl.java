/*
 * Builds the dependency graph for the CVV entry screen and injects its presenter. A Builder
 * collects three inputs: the shared AppComponent, an ActivityModule and the activity's
 * ActivityViews. build() rejects any missing one, and initialize wires lazy providers in which the
 * views feed a NumericKeyboardHelper and a click Observable into EnterCvvPresenterFactory, whose
 * result is cached per component. inject() puts that cached presenter into the activity's field.
 * Every other accessor either delegates to the AppComponent with a null check or reads the
 * module-backed context and file-helper providers.
 */
package com.qualarel.kingspay.view.payment.cvv;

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

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterCvvComponentImpl implements EnterCvvComponent {
  /**
   * Source for every pass-through accessor below; it is set once in initialize and never replaced.
   */
  private AppComponent appComponent;

  /**
   * Kept so that amplitude() can hand it to ProvideAmplitudeFactory on each call.
   */
  private ActivityModule cvvModule;

  /**
   * Not cached itself, but it is read only through the cached presenter provider, so
   * cvvNextClicks() runs when the presenter is first built.
   */
  private Provider<Observable<Unit>> observableProvider;

  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * Uncached like the click provider; createKeyboardHelper() is reached only through
   * presenterProvider.
   */
  private Provider<NumericKeyboardHelper> numericPadProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds one CvvPresenter and every later get() on
   * this component returns that same instance, even across repeated inject() calls.
   */
  private Provider<CvvPresenter> presenterProvider;

  private EnterCvvComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only assembles providers: nothing in NumericPadFactory, EnterCvvActivityModuleFactory or
   * EnterCvvPresenterFactory touches the views until the presenter is first requested. Order
   * matters here. contextProvider must be assigned before the file-helper factory captures it, and
   * both view-backed providers must be assigned before the presenter factory, or those factories
   * would capture null.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.cvvModule = builder.cvvModule;
    this.contextProvider = ProvideContextFactory.create(builder.cvvModule);
    // The file helper is cached per component, unlike contextProvider, which getContext() consults
    // anew on each call.
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.cvvModule, contextProvider));
    this.numericPadProvider = NumericPadFactory.create(builder.activityModule);
    this.observableProvider = EnterCvvActivityModuleFactory.create(builder.activityModule);
    this.presenterProvider =
        DoubleCheck.provider(
            EnterCvvPresenterFactory.create(numericPadProvider, observableProvider));
  }

  /**
   * Not cached: each call asks ProvideAmplitudeFactory again with the stored module and throws
   * NullPointerException if it gets null.
   */
  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return (com.amplitude.api.AmplitudeClient) Preconditions.checkNotNull(
        ProvideAmplitudeFactory.provideAmplitude(cvvModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    return (Picasso) Preconditions.checkNotNull(
        appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the activity's presenter field. The first call here also triggers createKeyboardHelper()
   * and cvvNextClicks() on the views, so the views must be able to answer by then.
   */
  @Override
  public void inject(EnterCvvActivity activity) {
    injectEnterCvvActivity(activity);
  }

  /**
   * Returns the instance for chaining, but inject() discards it.
   */
  private EnterCvvActivity injectEnterCvvActivity(EnterCvvActivity instance) {
    EnterCvvActivityInjector.injectPresenter(instance, this.presenterProvider.get());
    return instance;
  }

  /**
   * This accessor and those that follow, up to workerManager, forward to the matching AppComponent
   * getter and turn a null result into a NullPointerException carrying the shown message. Nothing
   * is cached here, so each call reaches the AppComponent.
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
   * Unlike the pass-through accessors, these two come from the ActivityModule through providers
   * built in initialize, with no null check at this level.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  /**
   * The remaining accessors again forward to the AppComponent with the same null check; the last
   * several call AppComponent methods that have no get prefix.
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
   * Collects the three required inputs. Each setter rejects null at once with NullPointerException
   * and returns the builder for chaining, and a later call to the same setter overwrites the
   * earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule cvvModule;

    private EnterCvvActivity.ActivityViews activityModule;

    private Builder() {}

    /**
     * The checks run in a fixed order, so when several inputs are missing the message names the
     * first one. For example, with only the AppComponent set, the error names ActivityModule, not
     * ActivityViews. The builder passes itself to the constructor, which copies what it needs in
     * initialize.
     */
    public EnterCvvComponent build() {
      if (cvvModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(
            EnterCvvActivity.ActivityViews.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnterCvvComponentImpl(this);
    }

    public Builder setCvvModule(ActivityModule cvvModule) {
      this.cvvModule = Preconditions.checkNotNull(cvvModule);
      return this;
    }

    public Builder setActivityModule(EnterCvvActivity.ActivityViews activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
