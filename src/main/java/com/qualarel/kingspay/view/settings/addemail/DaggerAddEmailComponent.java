/*
 * Builds the object graph for the add-email screen from three inputs set on its Builder: the
 * application-wide component, an activity module and the screen's event source. Injecting an
 * activity creates a new AddEmailPresenter that is wired to profile data, the main scheduler and
 * the activity's text-change and save-click streams, and stores it in the activity's presenter
 * field. The other methods serve the Component interface by forwarding to the application
 * component or the activity module, and they reject a null result with NullPointerException. All
 * three inputs must be given to the Builder before build().
 */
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
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerAddEmailComponent implements AddEmailActivity.Component {
  /**
   * Source of the shared data-access objects, schedulers and clients; set once from the Builder
   * and never null after build().
   */
  private AppComponent appComponent;

  /**
   * Supplies the context and the file helper on demand; also never null after build().
   */
  private ActivityModule activityModule;

  /**
   * Read again on every inject, so each presenter receives whatever text-change and save-click
   * streams the events object returns at that moment.
   */
  private AddEmailActivity.AddEmailEvents addEmailEvents;

  private Provider<Context> contextProvider;

  /**
   * Private, so the only way to create one is builder().build(), which has already checked that
   * all inputs are set.
   */
  private DaggerAddEmailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the Builder's inputs into fields. The context provider must exist before the
   * file-helper factory that takes it is created.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    this.contextProvider = ProvideContextFactory.create(builder.activityModule);
    // the scoped provider is created but not kept
    dagger.internal.DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, this.contextProvider));
    this.addEmailEvents = builder.addEmailEvents;
  }

  /**
   * Can be called more than once; each call replaces the activity's presenter with a newly built
   * one.
   */
  @Override
  public void inject(AddEmailActivity target) {
    injectActivity(target);
  }

  /**
   * Builds a new presenter on each call. The four arguments are positional and must follow the
   * AddEmailPresenter constructor: profile data, main scheduler, text changes, save clicks. A null
   * from any source throws NullPointerException before the presenter exists.
   */
  private AddEmailPresenter createPresenter() {
    return new AddEmailPresenter(
        Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(addEmailEvents.textChanges(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(addEmailEvents.saveClicks(), "Cannot return null from a non-@Nullable @Provides method")
    );
  }

  /**
   * Sets the field through the members injector's static setter, which assigns it directly, and
   * returns the same instance it was given.
   */
  private AddEmailActivity injectActivity(AddEmailActivity instance) {
    AddEmailActivityMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public CardDaos cardDaos() {
    return Preconditions.checkNotNull(appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Picasso picasso() {
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards getCalculationDao; the method name comes from the overridden interface method.
   */
  @Override
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(appComponent.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RecipientsDaos recipientsDaos() {
    return Preconditions.checkNotNull(appComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.amplitude.api.AmplitudeClient amplitude() {
    return Preconditions.checkNotNull(
        ProvideAmplitudeFactory.create(this.activityModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards getStripeRepository under the interface's name settingsDao.
   */
  @Override
  public StripeRepository settingsDao() {
    return Preconditions.checkNotNull(appComponent.getStripeRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards getInterswitchRepository under the interface's name notificationDao.
   */
  @Override
  public com.qualarel.kingspay.dao.InterswitchRepository notificationDao() {
    return Preconditions.checkNotNull(appComponent.getInterswitchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RequestCallback activityHelper() {
    return Preconditions.checkNotNull(appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same application-component call that createPresenter uses for profile data, so both receive
   * whatever the application component returns.
   */
  @Override
  public ProfileDaos profileDaos() {
    return Preconditions.checkNotNull(appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Scheduler mainScheduler() {
    return Preconditions.checkNotNull(appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ServerStatusManager serverStatusManager() {
    return Preconditions.checkNotNull(appComponent.getServerStatusManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UnifiedPaymentsDao unifiedPaymentsDao() {
    return Preconditions.checkNotNull(appComponent.getUnifiedPaymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BvnDaos bvnDaos() {
    return Preconditions.checkNotNull(appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyDaos currencyDaos() {
    return Preconditions.checkNotNull(appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Stripe stripe() {
    return Preconditions.checkNotNull(appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BanksDaos banksDaos() {
    return Preconditions.checkNotNull(appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards getWorkerFactory, typed here as UploadScheduler.
   */
  @Override
  public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Asks the module directly instead of going through contextProvider, so every call reaches
   * getContext again.
   */
  @Override
  public android.content.Context getContext() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates the file helper through the module on every call and passes it a freshly fetched
   * context; whether instances repeat depends on provideFileHelper.
   */
  @Override
  public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
    return dagger.internal.Preconditions.checkNotNull(activityModule.provideFileHelper(activityModule.getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.Scheduler ioScheduler() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * From here on the application component's own accessor names are used as they stand, with the
   * same null check.
   */
  @Override
  public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.historyDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.FileDaos fileDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.CustomerDao customerDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.customerDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.timeLockDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public com.qualarel.kingspay.dao.LoginDao loginDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.loginDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Forwards sessionDao, typed as OAuthIntentBuilder.
   */
  @Override
  public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the three required inputs. The setters can be called in any order, and a later call
   * overwrites an earlier one.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AddEmailActivity.AddEmailEvents addEmailEvents;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the inputs in a fixed order (module, then events, then application component) and
     * throws IllegalStateException naming the first missing type. For example, calling build()
     * after only appComponent(...) reports ActivityModule.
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
     * Like the other two setters, rejects null at once with NullPointerException, so build() only
     * ever finds inputs missing, never set to null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder addEmailEvents(AddEmailActivity.AddEmailEvents addEmailEvents) {
      this.addEmailEvents = Preconditions.checkNotNull(addEmailEvents);
      return this;
    }
  }
}
