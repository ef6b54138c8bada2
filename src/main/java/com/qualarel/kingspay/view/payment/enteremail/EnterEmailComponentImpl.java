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

import io.reactivex.x;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.InterswitchRepository;

/**
 * Component for the email screen. Unlike the CVV component it needs no activity views, since its
 * presenter depends only on ProfileDaos and the main scheduler from the app component.
 */
public final class EnterEmailComponentImpl implements EnterEmailActivity.Component {
  private AppComponent appComponent;

  private ActivityModule appModule;

  private l.a.a_2<Context> contextProvider;

  private l.a.a_2<ProfileDaos> profileDaosProvider;

  private l.a.a_2<x> schedulerProvider;

  private l.a.a_2<EnterEmailPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after both inputs have been checked.
   */
  private EnterEmailComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that take them, because EnterEmailPresenterFactory
   * keeps the references it receives.
   */
  private void initialize(final Builder builder) {

    this.appComponent =
        builder.appComponent;
    this.appModule =
        builder.appModule;
    // Must be set before line 376 passes it to ProvideFileHelperFactory.
    this.contextProvider =
        ProvideContextFactory.create(builder.appModule);
    j.c.a_2.b(ProvideFileHelperFactory.create(builder.appModule, contextProvider));
    // These providers read appComponent on each get(), not once here, so the presenter sees
    // whatever the app component returns at that time.
    this.profileDaosProvider =
        new ProfileDaosProvider(builder.appComponent);
    this.schedulerProvider =
        new MainSchedulerProvider(builder.appComponent);
    // Both profileDaosProvider and schedulerProvider must already be assigned here.
    this.presenterProvider =
        j.c.a_2.b(EnterEmailPresenterFactory.create(profileDaosProvider, schedulerProvider));
  }

  /**
   * Read from appModule, unlike the other accessors, which go to appComponent.
   */
  @Override
  public com.amplitude.api.c amplitude() {
    return (com.amplitude.api.c) j.c.c.a(
        ProvideAmplitudeFactory.provideAmplitude(appModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    return (Picasso) j.c.c.a(
        appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EnterEmailActivity activity) {
    injectEnterEmailActivity(activity);
  }

  /**
   * Sets the presenter field on the activity and hands back the same instance.
   */
  private EnterEmailActivity injectEnterEmailActivity(EnterEmailActivity instance) {
    EnterEmailActivityInjector.injectPresenter(
        instance, this.presenterProvider.get());
    return instance;
  }

  @Override
  public Stripe stripe() {
    return (Stripe) j.c.c.a(
        appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return (RequestCallback) j.c.c.a(
        appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos getBanksDaos() {
    return (BanksDaos) j.c.c.a(
        appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public WalletDao getWalletDao() {
    return (WalletDao) j.c.c.a(
        appComponent.getWalletDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao getPaymentsDao() {
    return (PaymentsDao) j.c.c.a(
        appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return (ServerStatusManager) j.c.c.a(
        appComponent.getServerStatusManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public InterswitchRepository getInterswitchRepository() {
    return (InterswitchRepository) j.c.c.a(
        appComponent.getInterswitchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos getRecipientsDaos() {
    return (RecipientsDaos) j.c.c.a(
        appComponent.getRecipientsDaos(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao getCalculationDao() {
    return (CalculationDao) j.c.c.a(
        appComponent.getCalculationDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao getUnifiedPaymentsDao() {
    return (UnifiedPaymentsDao) j.c.c.a(
        appComponent.getUnifiedPaymentsDao(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos getProfileDaos() {
    return (ProfileDaos) j.c.c.a(
        appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos getCurrencyDaos() {
    return (CurrencyDaos) j.c.c.a(
        appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CardDaos getCardDaos() {
    return (CardDaos) j.c.c.a(
        appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos getBvnDaos() {
    return (BvnDaos) j.c.c.a(
        appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public x mainScheduler() {
    return (x) j.c.c.a(
        appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Both appModule and appComponent are required. build() checks appModule first and throws an
   * IllegalStateException naming the first missing class.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule appModule;

    private Builder() {}

    public EnterEmailActivity.Component build() {
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EnterEmailComponentImpl(this);
    }

    /**
     * A repeated call replaces the stored value, and returning this allows chaining.
     */
    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = j.c.c.a(appModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = j.c.c.a(appComponent);
      return this;
    }
  }

  /**
   * Defers getProfileDaos() until the presenter is built.
   */
  private static class ProfileDaosProvider
      implements l.a.a_2<ProfileDaos> {
    private final AppComponent appComponent;

    ProfileDaosProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.qualarel.kingspay.dao.ProfileDaos get() {
      return j.c.c.a(
          appComponent.getProfileDaos(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Defers getMainScheduler() in the same way; mainScheduler() on this component reads the same
   * app component call.
   */
  private static class MainSchedulerProvider
      implements l.a.a_2<x> {
    private final AppComponent appComponent;

    MainSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public x get() {
      return j.c.c.a(
          appComponent.getMainScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
