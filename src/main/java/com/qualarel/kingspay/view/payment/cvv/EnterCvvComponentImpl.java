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

import io.reactivex.p_2;
import io.reactivex.x;

import kotlin.m_2;

import com.qualarel.kingspay.dagger.AppComponent;
import com.qualarel.kingspay.dagger.activity.ActivityModule;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dagger.activity.ProvideContextFactory;
import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.view.payment.numericpad.NumericPadPresenter2;

/**
 * Component for the CVV screen. The shared accessors forward to the app component, while
 * amplitude() and the presenter graph come from the two modules passed to the builder.
 */
public final class EnterCvvComponentImpl implements EnterCvvComponent {
  private AppComponent appComponent;

  private ActivityModule cvvModule;

  private l.a.a_2<p_2<m_2>> observableProvider;

  private l.a.a_2<Context> contextProvider;

  private l.a.a_2<NumericPadPresenter2> numericPadProvider;

  private l.a.a_2<CvvPresenter> presenterProvider;

  /**
   * Only Builder.build() calls this, after it has checked that all three inputs are set.
   */
  private EnterCvvComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider has to be assigned before a factory that takes it is
   * created, since the factories keep the reference they are given.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.cvvModule = builder.cvvModule;
    // Assigned before line 60, which passes it to ProvideFileHelperFactory.
    this.contextProvider = ProvideContextFactory.create(builder.cvvModule);
    j.c.a_2.b(ProvideFileHelperFactory.create(builder.cvvModule, contextProvider));
    // Both the numeric pad and the next-click stream come from the activity views, so they are
    // tied to the EnterCvvActivity that built this component.
    this.numericPadProvider = NumericPadFactory.create(builder.activityModule);
    this.observableProvider = EnterCvvActivityModuleFactory.create(builder.activityModule);
    // Needs numericPadProvider and observableProvider already set. EnterCvvPresenterFactory stores
    // them as given, so a null would only fail later, in get().
    this.presenterProvider =
        j.c.a_2.b(
            EnterCvvPresenterFactory.create(numericPadProvider, observableProvider));
  }

  /**
   * Comes from cvvModule, unlike the other accessors, which read appComponent.
   */
  @Override
  public com.amplitude.api.c amplitude() {
    return (com.amplitude.api.c) j.c.c.a(
        ProvideAmplitudeFactory.provideAmplitude(cvvModule),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Picasso picasso() {
    return (Picasso) j.c.c.a(
        appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(EnterCvvActivity activity) {
    injectEnterCvvActivity(activity);
  }

  /**
   * Writes the presenter into the activity field and returns the same instance.
   */
  private EnterCvvActivity injectEnterCvvActivity(EnterCvvActivity instance) {
    EnterCvvActivityInjector.injectPresenter(instance, this.presenterProvider.get());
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
   * All three inputs are required. build() checks them in the order cvvModule, activityModule,
   * appComponent and reports only the first missing one, as an IllegalStateException naming its
   * class.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ActivityModule cvvModule;

    private EnterCvvActivity.ActivityViews activityModule;

    private Builder() {}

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

    /**
     * Calling a setter again replaces the earlier value; each returns this so calls can be
     * chained.
     */
    public Builder setCvvModule(ActivityModule cvvModule) {
      this.cvvModule = j.c.c.a(cvvModule);
      return this;
    }

    public Builder setActivityModule(EnterCvvActivity.ActivityViews activityModule) {
      this.activityModule = j.c.c.a(activityModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = j.c.c.a(appComponent);
      return this;
    }
  }
}
