/*
 * Implements the login activity's dependency graph by forwarding nearly every request to a parent
 * AppComponent, with the activity module supplying only the analytics client and the context and
 * file helper behind fileHelper(). A caller gets a Builder, sets both the app component and the
 * activity module, then calls build(), which copies them into fields through initialize(), so no
 * accessor can be reached before both parts exist. Forwarded values pass through
 * Preconditions.checkNotNull, so a null from the parent surfaces at once as a NullPointerException
 * carrying the message shown, not later at the point of use.
 */
package com.qualarel.kingspay.view.intro.login;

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
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Context taken from the activity module and used only to build file helpers; getContext()
   * returns the app component's context instead, so the two may be different objects.
   */
  private Provider<Context> contextProvider;

  /**
   * Parent graph that answers every accessor except amplitude() and fileHelper().
   */
  private AppComponent appComponent;

  /**
   * Activity module behind amplitude(), fileHelper() and contextProvider.
   */
  private ActivityModule loginModule;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing app component or
   * activity module.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context provider has to be assigned before the file helper factory is created, because
   * that factory takes the provider reference as it stands at that moment.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.loginModule = builder.loginModule;
    this.contextProvider = ProvideContextFactory.create(builder.loginModule);
    // The file helper provider is built but not exposed by this component.
    DoubleCheck.provider(ProvideFileHelperFactory.create(builder.loginModule, contextProvider));
  }

  @Override
  public Picasso picasso() {
    // Like the other forwarding methods, returns whatever the app component holds for this type,
    // with no caching in this class.
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    // Forwards the parent's getHelper(), so the name here and the parent getter differ when
    // tracing callers.
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler ioScheduler() {
    return Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StripeRepository settingsDao() {
    // Forwards the parent's settingsDao(), whose declared type here is StripeRepository.
    return Preconditions.checkNotNull(appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    // Returns the app component's context, not the one held in contextProvider.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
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
    // Forwards the parent's notificationDao(), typed here as InterswitchRepository.
    return Preconditions.checkNotNull(appComponent.notificationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LoginDao loginDao() {
    return Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao accountDao() {
    // Forwards the parent's accountDao(), typed here as CalculationDao.
    return Preconditions.checkNotNull(appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public TimeLockDao timeLockDao() {
    return Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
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
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    // The analytics client comes from the activity module's factory rather than from the parent
    // graph; the null check still applies to it.
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(loginModule),"Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new file helper from the activity module.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return ProvideFileHelperFactory.create(loginModule, contextProvider).get();
  }

  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    // Forwards the parent's getWorkerFactory() under the name workerManager().
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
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
    // Forwards the parent's getOAuthIntentBuilder() under the name sessionDao().
    return Preconditions.checkNotNull(appComponent.getOAuthIntentBuilder(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each setter rejects null immediately, so an explicit null fails in the setter while a part
   * that was never set fails only in build().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule loginModule;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setLoginModule(ActivityModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Checks the activity module before the app component, so if neither was set the exception
     * names ActivityModule; calling build() twice gives two separate components over the same two
     * parts.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }
}
