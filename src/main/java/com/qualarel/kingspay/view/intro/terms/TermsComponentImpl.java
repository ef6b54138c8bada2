/*
 * Supplies the terms screen's activity-level dependencies, mostly by forwarding to an
 * AppComponent, and builds the TermsPresenter that inject places into a TermsActivity. The builder
 * needs both an AppComponent and an ActivityModule before build(). initialize keeps both, makes a
 * context provider from the module, and wraps a presenter factory over two AppComponent lookups in
 * DoubleCheck. That way one presenter serves every injection. Most other methods call one
 * AppComponent accessor each time they run and pass the result through Preconditions.checkNotNull,
 * so a null becomes a NullPointerException with the non-@Nullable message.
 */
package com.qualarel.kingspay.view.intro.terms;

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
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class TermsComponentImpl implements TermsActivity.TermsActivityComponent {
  /**
   * Source for most exposed dependencies and for the presenter's preferences and scheduler. It is
   * set once in initialize and not changed afterwards.
   */
  private AppComponent appComponent;

  /**
   * Context provider built from the activity module; fileHelper() pairs it with the module on each
   * call.
   */
  private Provider<Context> context;

  /**
   * Holds the ActivityModule given to the builder; amplitude() and fileHelper() read it.
   */
  private ActivityModule appModule;

  private Provider<UserPreferences> preferencesProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * DoubleCheck caches this provider: the first get() builds the presenter, and every later
   * injection receives that same instance.
   */
  private Provider<TermsPresenter> presenterProvider;

  private TermsComponentImpl(TermsComponentBuilder builder) {
    initialize(builder);
  }

  public static TermsComponentBuilder builder() {
    return new TermsComponentBuilder();
  }

  /**
   * Copies both builder values before creating any provider. build() has already made sure both
   * are non-null.
   */
  private void initialize(final TermsComponentBuilder builder) {
    this.appComponent = builder.appComponent;
    this.appModule = builder.activityModule;

    // Takes the context from the activity module, not from the AppComponent; getContext() below
    // reads the AppComponent instead.
    this.context = ProvideContextFactory.create(builder.activityModule);
    // The file helper provider is built here but never stored.
    DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, context));
    // Neither lookup calls the AppComponent yet. Each does so in its own get(), which runs once
    // here, when the cached presenter is first built.
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.schedulerProvider = new SchedulerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(TermsPresenterFactory.create(preferencesProvider, schedulerProvider));
  }

  private TermsActivity injectActivity(TermsActivity instance) {
    // The first call builds the presenter by reading preferences and the main scheduler from the
    // AppComponent. A null from either throws NullPointerException here.
    TermsActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public Picasso picasso() {
    // Each call asks the AppComponent again, since this component caches none of these values. A
    // null result throws NullPointerException with the given message, and every forwarding method
    // below follows the same pattern.
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(TermsActivity termsActivity) {
    injectActivity(termsActivity);
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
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

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainScheduler() {
    // Uses the same accessor, getMainScheduler(), that SchedulerProvider passes to the presenter.
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(appModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new file helper from the activity module.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return ProvideFileHelperFactory.create(appModule, context).get();
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public android.content.Context getContext() {
    // Reads the context from the AppComponent, unlike the context field, which is built from the
    // activity module.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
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
    // Forwards to the AppComponent on each call, like the other DAO accessors.
    return Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return Preconditions.checkNotNull(appComponent.getLoginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.getOAuthIntentBuilder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() rejects any
   * input left unset.
   */
  public static final class TermsComponentBuilder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private TermsComponentBuilder() {
    }

    public TermsActivity.TermsActivityComponent build() {
      // The ActivityModule is checked first, so if both inputs are missing the exception names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TermsComponentImpl(this);
    }

    public TermsComponentBuilder appComponent(AppComponent appComponent) {
      // checkNotNull throws on null, so after this call the field is either unset or non-null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TermsComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Calls getPreferences() on every get() and rejects null. Because the presenter is cached, this
   * runs once per component.
   */
  private static class PreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = appComponent.getPreferences();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      // Reads the same main scheduler as mainScheduler(), with the null check done inline rather
      // than through Preconditions.
      Scheduler provided = appComponent.getMainScheduler();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
