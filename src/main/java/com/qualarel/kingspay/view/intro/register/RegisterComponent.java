/*
 * Serves registration screens with their dependencies by combining an AppComponent, an
 * ActivityModule and a RegisterArguments, and the builder requires all three. This component owns
 * two objects and caches each one through DoubleCheck: the email step, built from the app's main
 * scheduler, and the fill-information state, built from the arguments' Bundle. Most other
 * accessors forward to the AppComponent and throw NullPointerException if it returns null, so
 * whether those objects are shared is decided at app scope. The file helper and Amplitude
 * accessors draw on the ActivityModule instead.
 */
package com.qualarel.kingspay.view.intro.register;

import android.content.Context;
import android.os.Bundle;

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
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements RegisterProvisions, which adds three registration accessors to the ActivityComponent
 * set.
 */
public final class RegisterComponent implements RegisterProvisions {
  /**
   * Source for the pass-through accessors. It is queried on every call, and this class does not
   * cache its results.
   */
  private AppComponent appComponent;

  /**
   * Kept for the accessors that build objects on demand from the module: amplitude and fileHelper.
   */
  private ActivityModule module;

  /**
   * This context comes from the module, not from appComponent.getContext(); fileHelper uses this
   * one.
   */
  private Provider<Context> contextProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Cached: getEmailStep returns the same trigger for the life of this component.
   */
  private Provider<InitialRegistrationTrigger> emailStepProvider;

  private Provider<Bundle> bundleProvider;

  /**
   * Cached: getFillInformation returns the same state object for the life of this component.
   */
  private Provider<RegistrationFlowState> fillInformationProvider;

  private RegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: schedulerProvider and bundleProvider must be assigned before the factories that
   * capture them, or those factories would hold null and fail on their first get().
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.module = builder.module;
    this.contextProvider = ProvideContextFactory.create(builder.module);
    DoubleCheck.provider(ProvideFileHelperFactory.create(builder.module, contextProvider));
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.emailStepProvider =
        DoubleCheck.provider(EmailStepFactory.create(schedulerProvider));
    // build() has already rejected null arguments, but the Bundle inside is read only when
    // fillInformationProvider is first queried.
    this.bundleProvider = BundleProvider.create(builder.arguments);
    this.fillInformationProvider =
        DoubleCheck.provider(FillInformationFactory.create(bundleProvider));
  }

  @Override
  public InitialRegistrationTrigger getEmailStep() {
    // The first call builds the trigger, reading the main scheduler through SchedulerProvider;
    // later calls return that trigger.
    return emailStepProvider.get();
  }

  @Override
  public IntercomHelper getIntercomHelper() {
    // Like the other pass-throughs, this asks appComponent on each call and only adds the null
    // check.
    return Preconditions.checkNotNull(
        appComponent.getIntercomHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RegistrationFlowState getFillInformation() {
    // The first call builds the state from the arguments' Bundle; every later call returns that
    // first object.
    return fillInformationProvider.get();
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(
        appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(
        appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(
        appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(
        appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler ioScheduler() {
    // This is separate from mainScheduler below; the email step built here uses the main
    // scheduler, not this one.
    return Preconditions.checkNotNull(
        appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(
        appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(
        appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(
        appComponent.notificationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginDao loginDao() {
    return Preconditions.checkNotNull(
        appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(
        appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(
        appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(
        appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(
        appComponent.unifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(
        appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(
        appComponent.currencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(
        appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(
        appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainScheduler() {
    // Same source as SchedulerProvider, but queried on every call instead of being captured once
    // in the cached email step.
    return Preconditions.checkNotNull(
        appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(module),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new file helper from the activity module.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    // Uses contextProvider, so the helper gets the module-derived context rather than the one from
    // appComponent.
    return ProvideFileHelperFactory.create(module, contextProvider).get();
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public android.content.Context getContext() {
    // Comes from appComponent, not from the module-derived contextProvider that fileHelper uses.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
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
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.getOAuthIntentBuilder(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ActivityModule module;

    private RegisterArguments arguments;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once with NullPointerException, so build() can fail only for a
     * setter that was never called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setArguments(RegisterArguments arguments) {
      this.arguments = Preconditions.checkNotNull(arguments);
      return this;
    }

    public RegisterProvisions build() {
      // The checks run in this order, so when several values are missing the exception names
      // ActivityModule first, then RegisterArguments, then AppComponent.
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (arguments == null) {
        throw new IllegalStateException(RegisterArguments.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RegisterComponent(this);
    }
  }

  /**
   * Adapts appComponent.getMainScheduler() to a Provider so EmailStepFactory can read it lazily; a
   * null scheduler raises NullPointerException at that point.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent component;

    SchedulerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
