/*
 * Dagger component for the add-institution screen, built through Builder from an ActivityModule
 * and an AppComponent, both of which are required. initialize wires two providers, each wrapped in
 * DoubleCheck so that one component hands out a single instance of each: a file helper made from
 * the module and its context, and a presenter made from the app component's recipients DAO and
 * that same file helper. inject stores the presenter in the activity. Most other accessors forward
 * to the app component and turn a null result into a NullPointerException.
 */
package com.qualarel.kingspay.view.addinstitution;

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
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerAddInstitutionComponent implements AddInstitutionActivity.AddInstitutionComponent {
  /**
   * Kept for amplitude() and getContext(), which build their factories from it on every call.
   */
  private ActivityModule activityModule;

  /**
   * Source for the pass-through accessors below; the presenter provider instead reads
   * recipientsDaos through the builder's field, which holds the same object.
   */
  private AppComponent appComponent;

  /**
   * Scoped by DoubleCheck, so fileHelper() and the presenter share one FileHelper per component.
   */
  private Provider<FileHelper> fileHelperProvider;

  /**
   * Also scoped, so every inject call on this component receives the same presenter instance.
   */
  private Provider<AddInstitutionPresenter> presenterAndMembersInjectorProvider;

  /**
   * Private; only Builder.build creates instances, and it does so after checking that both inputs
   * are set.
   */
  private DaggerAddInstitutionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: fileHelperProvider must be assigned before the presenter factory is
   * created, because the factory captures the provider reference at construction. Reversing the
   * two lines would hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityModule = builder.activityModule;
    this.appComponent = builder.appComponent;
    // This context provider exists only to feed the file helper; getContext() builds a separate
    // one on each call.
    this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, ProvideContextFactory.create(builder.activityModule)));
    // The recipients DAO is fetched lazily, on the first presenter get, and a null from the app
    // component throws NullPointerException with the message below.
    this.presenterAndMembersInjectorProvider = DoubleCheck.provider(AddInstitutionPresenterFactory.create(new Provider<RecipientsDaos>() {
      @Override
      public RecipientsDaos get() {
        return Preconditions.checkNotNull(builder.appComponent.recipientsDaos(), "Cannot return null from a non-@Nullable component method");
      }
    }, fileHelperProvider));
  }

  /**
   * Sets the activity's presenter to the component's single presenter and returns the same
   * activity.
   */
  private AddInstitutionActivity injectAddInstitutionActivity(AddInstitutionActivity activity) {
    AddInstitutionActivityMembersInjector.injectPresenter(activity, presenterAndMembersInjectorProvider.get());
    return activity;
  }

  @Override
  public FileHelper fileHelper() {
    return fileHelperProvider.get();
  }

  @Override
  public Picasso picasso() {
    // Like the accessors after it, this asks the app component again on every call and throws
    // NullPointerException if it returns null; this component caches none of these results.
    return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AddInstitutionActivity activity) {
      injectAddInstitutionActivity(activity);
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
  public UploadScheduler workerManager() {
    return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PaymentsDao paymentsDao() {
    return Preconditions.checkNotNull(appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileDaos fileDaos() {
    return Preconditions.checkNotNull(appComponent.fileDaos(), "Cannot return null from a non-@Nullable component method");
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
    // Nothing is cached here; each call goes through ProvideAmplitudeFactory.create with the
    // stored module.
    return Preconditions.checkNotNull(ProvideAmplitudeFactory.create(activityModule), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context getContext() {
    // Unlike the app-component accessors, this applies no null check, and it creates a fresh
    // context provider on each call.
    return ProvideContextFactory.create(activityModule).get();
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
  public CalculationDao accountDao() {
    return Preconditions.checkNotNull(appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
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

  @Override
  public OAuthIntentBuilder sessionDao() {
    return Preconditions.checkNotNull(appComponent.sessionDao(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately and returns the builder
   * for chaining, and build rejects any input left unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The setters may be called in any order. A missing module is reported before a missing app
     * component, as an IllegalStateException naming the class.
     */
    public AddInstitutionActivity.AddInstitutionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddInstitutionComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, so the null checks in build only catch
      // setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
