/*
 * Supplies the add-institution account screen's dependencies by forwarding to an AppComponent and
 * an ActivityModule handed in through the nested Builder. build() refuses to continue unless both
 * are set, and the constructor then runs initialize(), which stores them and prepares providers
 * for the context and the file helper. Most accessors call the matching AppComponent getter on
 * every request and pass the result through a null check that throws with a fixed message;
 * amplitude() asks the module instead. Within this class only fileHelper() goes through a caching
 * provider, so repeated calls on one component return one helper.
 */
package com.qualarel.kingspay.view.addinstitution.account;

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
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerAddInstitutionAccountComponent implements AddInstitutionAccountComponent {
  /**
   * Built from the module in initialize(); it is not wrapped in DoubleCheck, so this class adds no
   * caching to getContext().
   */
  private Provider<Context> contextProvider;

  private Provider<FileHelper> fileHelperProvider;

  /**
   * Source for every accessor that delegates to the application-level graph; set once in
   * initialize() and never replaced afterwards.
   */
  private AppComponent appComponent;

  /**
   * Kept only so amplitude() can call the module's provide method directly at each request;
   * initialize() reads the module from the builder instead.
   */
  private ActivityModule moduleComponent;

  /**
   * Private so instances come only from Builder.build(), which has already checked that both
   * dependencies are present.
   */
  private DaggerAddInstitutionAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * contextProvider must be created before fileHelperProvider because the file helper factory
   * receives it as an argument; swapping the two statements would pass it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.moduleComponent = builder.moduleComponent;
    this.contextProvider = ProvideContextFactory.create(builder.moduleComponent);

    // The scoped file helper provider is built and kept for fileHelper().
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.moduleComponent, contextProvider));
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.provideAmplitude(moduleComponent),
        "Cannot return null from a non-@Nullable @Provides method");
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

  /**
   * Returns whatever AppComponent.getHelper() gives, typed as RequestCallback, so the accessor
   * name does not match the getter it forwards to.
   */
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

  /**
   * Forwards to appComponent.settingsDao(), whose type here is StripeRepository; callers reach it
   * by this name.
   */
  @Override
  public StripeRepository settingsDao() {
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

  /**
   * Name and type differ: this yields the InterswitchRepository that
   * appComponent.notificationDao() returns.
   */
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

  /**
   * Yields the CalculationDao returned by appComponent.accountDao(), null-checked like the others.
   */
  @Override
  public CalculationDao accountDao() {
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

  /**
   * Both this and ioScheduler() return the Scheduler type from different AppComponent getters, so
   * mixing them up at a call site compiles without complaint.
   */
  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(
        appComponent.getMainScheduler(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Unlike the other accessors, this returns the provider's value without a null check of its own.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public Scheduler ioScheduler() {
    return Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HistoryDaos historyDaos() {
    return Preconditions.checkNotNull(appComponent.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public QrCodeDaos qrCodeDaos() {
    return Preconditions.checkNotNull(appComponent.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CustomerDao customerDao() {
    return Preconditions.checkNotNull(appComponent.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginDao loginDao() {
    return Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Returns the OAuthIntentBuilder from appComponent.sessionDao(); the accessor keeps the getter's
   * name.
   */
  @Override
  public OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards to appComponent.getWorkerFactory(), typed as UploadScheduler.
   */
  @Override
  public UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileDaos fileDaos() {
    return Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Goes through the DoubleCheck provider, so the first call creates the helper using
   * contextProvider and later calls on the same component get that instance back.
   */
  @Override
  public FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with NullPointerException,
   * and build() rejects any input that was never set.
   */
  public static final class Builder {
    private ActivityModule moduleComponent;
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModuleComponent(ActivityModule moduleComponent) {
      this.moduleComponent = Preconditions.checkNotNull(moduleComponent);
      return this;
    }

    /**
     * The module is checked before the app component, so when both are missing the error names
     * ActivityModule; calling a setter again before build() overwrites the earlier value.
     */
    public AddInstitutionAccountComponent build() {
      if (moduleComponent == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddInstitutionAccountComponent(this);
    }
  }
}
