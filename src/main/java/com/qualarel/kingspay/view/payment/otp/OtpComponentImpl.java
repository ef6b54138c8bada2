/*
 * Builds and holds the object graph for the OTP entry screen. A Builder collects an AppComponent,
 * an ActivityModule and the screen's views object, and build() rejects any that are missing. The
 * constructor then wires the providers once in initialize(). inject() sets the activity's
 * presenter field from a scoped provider, so every injection through one component gets the same
 * OtpPresenter. Every other method is served either by the modules' factories or by forwarding to
 * the AppComponent, where a null result becomes a NullPointerException.
 */
package com.qualarel.kingspay.view.payment.otp;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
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
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;

public final class OtpComponentImpl implements OtpComponent {
  /**
   * Kept only for amplitude(), which builds its client from this module on every call.
   */
  private ActivityModule appModule;

  /**
   * Serves the methods that are not built here from the modules, and supplies the repository and
   * scheduler handed to the presenter.
   */
  private AppComponent appComponent;

  /**
   * Not scoped, so each getContext() goes back to the module's context factory.
   */
  private Provider<Context> contextProvider;

  private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

  /**
   * This provider and the next three read from the views object on each get() and are used only as
   * presenter inputs, and because the presenter is scoped, each is called once per component.
   */
  private Provider<NumericKeyboardHelper> numericPadProvider;

  private Provider<Observable<Unit>> clickObservableProvider;

  private Provider<Observable<Unit>> resultObservableProvider;

  private Provider<String> stringProvider;

  private Provider<InterswitchRepository> accountDaoProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * DoubleCheck wrapper: the first get() builds the OtpPresenter, and later calls return that same
   * instance.
   */
  private Provider<OtpPresenter> presenterProvider;

  /**
   * Private, so a component is made only by Builder.build() after its checks pass.
   */
  private OtpComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: contextProvider must exist before the file helper factory that takes it, and
   * all six presenter inputs must exist before OtpPresenterFactory.create captures them. Nothing
   * here calls get(), so no dependency is created yet.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.appModule = builder.appModule;
    this.contextProvider = ProvideContextFactory.create(builder.appModule);
    // The scoped file helper provider is kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.appModule, contextProvider));
    this.numericPadProvider = NumericPadProvider.create(builder.activityModule);
    this.clickObservableProvider = ObservableProvider.create(builder.activityModule);
    this.resultObservableProvider = ResultObservableProvider.create(builder.activityModule);
    this.stringProvider = StringProvider.create(builder.activityModule);
    // Both delegating providers ask appComponent on every get(), but here they are called only
    // once, by the scoped presenter factory.
    this.accountDaoProvider = new AccountDaoProvider(builder.appComponent);
    // The presenter receives the scheduler from getMainScheduler(), the same source
    // mainScheduler() uses.
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(OtpPresenterFactory.create(numericPadProvider, clickObservableProvider, resultObservableProvider, stringProvider, accountDaoProvider, schedulerProvider));
  }

  /**
   * Fetching the presenter here is what triggers its first construction, and a second inject() on
   * this component gives the new activity that same presenter.
   */
  private EnterOtpActivity injectActivity(EnterOtpActivity instance) {
    EnterOtpActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Like the other forwarding methods below, this asks appComponent on each call and throws
   * NullPointerException with the given message if it returns null.
   */
  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EnterOtpActivity activity) {
    injectActivity(activity);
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
   * Collects the three required inputs; each setter rejects null at once with a
   * NullPointerException, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule appModule;

    private EnterOtpActivity.OtpActivityViews activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appModule(ActivityModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder activityModule(EnterOtpActivity.OtpActivityViews activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Checks run in the order ActivityModule, views object, AppComponent, so the exception names
     * the first one missing; for example, with only appComponent set it reports ActivityModule.
     */
    public OtpComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        throw new IllegalStateException(EnterOtpActivity.OtpActivityViews.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's activityModule is not stored on the component; it is read only during
      // initialize() to create the four view-backed providers.
      return new OtpComponentImpl(this);
    }
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the forwarding methods, this builds the client through the module factory on each call
   * instead of asking appComponent.
   */
  @Override
  public AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(appModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(appComponent.getStripeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This method and the presenter's repository provider both read getInterswitchRepository().
   */
  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(appComponent.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(appComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(appComponent.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.getUnifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unscoped bridge that lets the presenter factory take the AppComponent's InterswitchRepository
   * as a Provider; each get() asks appComponent again.
   */
  private static class AccountDaoProvider implements Provider<InterswitchRepository> {
    private final AppComponent appComponent;

    AccountDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InterswitchRepository get() {
      return Preconditions.checkNotNull(appComponent.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for the Scheduler, reading getMainScheduler() rather than getIoScheduler().
   */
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
