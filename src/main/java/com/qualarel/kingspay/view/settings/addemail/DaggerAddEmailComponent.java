package com.qualarel.kingspay.view.settings.addemail;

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
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Wires up AddEmailActivity. The presenter gets its dependencies from the app component and from
 * the events object passed to the builder. The many getters re-expose app component bindings to
 * anything that depends on this component.
 */
public final class DaggerAddEmailComponent implements AddEmailActivity.Component {
  private AppComponent appComponent;

  private ActivityModule activityModule;

  private AddEmailActivity.AddEmailEvents addEmailEvents;

  private Provider<Context> contextProvider;

  /**
   * Only reachable through Builder.build(), which has already rejected any missing part. So
   * initialize can read the builder fields without null checks.
   */
  private DaggerAddEmailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    // The context provider wraps the activity module and is created once per component.
    this.contextProvider = ProvideContextFactory.create(builder.activityModule);
    // the scoped provider is created but not kept
    dagger.internal.DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, this.contextProvider));
    // The events object is kept so that every presenter built later draws its streams from that
    // same object.
    this.addEmailEvents = builder.addEmailEvents;
  }

  @Override
  public void inject(AddEmailActivity target) {
    injectActivity(target);
  }

  /**
   * Builds a new presenter on every call. Injecting twice gives two separate presenters, each with
   * its own calls to textChanges() and saveClicks().
   */
  private AddEmailPresenter createPresenter() {
    // A null from the app component or from the events object throws NullPointerException here,
    // before the presenter is constructed.
    return new AddEmailPresenter(
        Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(addEmailEvents.textChanges(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(addEmailEvents.saveClicks(), "Cannot return null from a non-@Nullable @Provides method")
    );
  }

  /**
   * Returns the same instance so the call can be chained. The presenter field is set before inject
   * returns.
   */
  private AddEmailActivity injectActivity(AddEmailActivity instance) {
    AddEmailActivityMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  /**
   * This getter and the ones below ask the app component on every call and keep no copy. A null
   * reply throws NullPointerException.
   */
  @Override
  public CardDaos getCardDaos() {
    return Preconditions.checkNotNull(appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso getPicasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalculationDao getCalculationDao() {
    return Preconditions.checkNotNull(appComponent.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao getPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos getRecipientsDaos() {
    return Preconditions.checkNotNull(appComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient getAmplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(this.activityModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WalletDao getWalletDao() {
    return Preconditions.checkNotNull(appComponent.getWalletDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.InterswitchRepository getInterswitchRepository() {
    return Preconditions.checkNotNull(appComponent.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback getHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileDaos getProfileDaos() {
    return Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler getMainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager getServerStatusManager() {
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao getUnifiedPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.getUnifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos getBvnDaos() {
    return Preconditions.checkNotNull(appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos getCurrencyDaos() {
    return Preconditions.checkNotNull(appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe getStripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos getBanksDaos() {
    return Preconditions.checkNotNull(appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AddEmailActivity.AddEmailEvents addEmailEvents;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * All three parts are required. They are checked in the order module, events, app component,
     * and the first missing one is named in the IllegalStateException.
     */
    public AddEmailActivity.Component build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (addEmailEvents == null) {
        throw new IllegalStateException(AddEmailActivity.AddEmailEvents.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddEmailComponent(this);
    }

    /**
     * Passing null throws NullPointerException right away rather than at build(). A later call
     * replaces any earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same rules as above: a null module fails immediately, and the last value set is the one
     * used.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null events object fails immediately. The last value set is the one every presenter built
     * by the component will use.
     */
    public Builder addEmailEvents(AddEmailActivity.AddEmailEvents addEmailEvents) {
      this.addEmailEvents = Preconditions.checkNotNull(addEmailEvents);
      return this;
    }
  }
}
