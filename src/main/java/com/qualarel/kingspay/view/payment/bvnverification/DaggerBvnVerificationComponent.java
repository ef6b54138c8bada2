/*
 * Assembles the object graph for BvnVerificationActivity. The builder collects an ActivityModule,
 * the activity's UserIdProvider and the AppComponent; initialize turns them into providers, most
 * of which forward lazily to the AppComponent. The presenter and file helper are wrapped in
 * DoubleCheck so each is built once per component, while every other accessor asks its source
 * again on each call. inject fills the activity's intercom helper, presenter and analytics fields
 * through BvnVerificationActivityMembersInjector.
 */
package com.qualarel.kingspay.view.payment.bvnverification;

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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;
import org.funktionale.option.Option;

public final class DaggerBvnVerificationComponent implements BvnVerificationComponent {
    /**
     * Not wrapped in DoubleCheck, so each getContext() call goes through the factory again.
     */
    private Provider<Context> contextProvider;

    /**
     * Scoped through DoubleCheck, so fileHelper() returns one instance per component.
     */
    private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

    private Provider<Scheduler> schedulerProvider;

    private Provider<BvnDaos> bvnDaosProvider;

    private Provider<UserPreferences> preferencesProvider;

    private Provider<Option<String>> stringProvider;

    /**
     * Holds the DoubleCheck-wrapped presenter provider shared by every inject call.
     */
    private Provider<BvnVerificationPresenter> presenterProvider;

    /**
     * Kept for the direct accessors and injectActivity, which query it on each use.
     */
    private AppComponent appComponent;

    /**
     * Holds the ActivityModule, which the builder stores under bvnModule; the builder's
     * activityModule field holds the UserIdProvider instead.
     */
    private ActivityModule activityModule;

    private DaggerBvnVerificationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Assigned first because the file helper factory at the end of this method also receives
        // this provider.
        this.contextProvider = ProvideContextFactory.create(builder.bvnModule);

        // Each anonymous provider copies the AppComponent into a final field at creation and asks
        // it again on every get(), turning a null answer into NullPointerException.
        this.schedulerProvider =
                new Provider<Scheduler>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Scheduler get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMainScheduler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Used only by the presenter factory; the bvnDaos() accessor queries the AppComponent
        // directly.
        this.bvnDaosProvider =
                new Provider<BvnDaos>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BvnDaos get() {
                        return Preconditions.checkNotNull(
                                appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // User preferences forwarded lazily from the AppComponent's getPreferences.
        this.preferencesProvider =
                new Provider<UserPreferences>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserPreferences get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPreferences(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // builder.activityModule is the UserIdProvider, so the user id Option comes from the
        // activity here.
        this.stringProvider = BvnVerificationStringFactory.create(builder.activityModule);

        // Must follow the four dependency providers, which the factory captures as they are now;
        // DoubleCheck then builds one presenter on the first get() and returns it afterwards.
        this.presenterProvider =
                DoubleCheck.provider(
                        BvnVerificationPresenterFactory.create(
                                schedulerProvider, bvnDaosProvider, preferencesProvider, stringProvider));
        // Assigned after the providers; only the direct accessors and injectActivity read these
        // fields.
        this.appComponent = builder.appComponent;
        this.activityModule = builder.bvnModule;
        // The scoped file helper provider is kept for fileHelper().
        this.fileHelperProvider = DoubleCheck.provider(
                ProvideFileHelperFactory.create(builder.bvnModule, contextProvider));
    }

    /**
     * Sets the intercom helper, then the presenter, then analytics; the intercom helper is fetched
     * fresh from the AppComponent, the presenter is the cached one, so injecting a second activity
     * gives it the same presenter, and analytics goes through amplitude().
     */
    private BvnVerificationActivity injectActivity(BvnVerificationActivity activity) {
        BvnVerificationActivityMembersInjector.injectIntercomHelper(
                activity,
                Preconditions.checkNotNull(
                        appComponent.getIntercomHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        // presenterProvider.get() builds the presenter on the first injection only.
        BvnVerificationActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
        BvnVerificationActivityMembersInjector.injectAnalytics(activity, amplitude());
        return activity;
    }

    @Override
    public void inject(BvnVerificationActivity bvnVerificationActivity) {
        // The return value of injectActivity is dropped; the activity is modified in place.
        injectActivity(bvnVerificationActivity);
    }

    @Override
    public Stripe stripe() {
        // This and the following accessors forward to the AppComponent on every call with no
        // caching, throwing NullPointerException with the given message if the AppComponent
        // returns null.
        return Preconditions.checkNotNull(
                appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StripeRepository settingsDao() {
        return Preconditions.checkNotNull(
                appComponent.settingsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.amplitude.api.AmplitudeClient amplitude() {
        // Passes the result of ProvideAmplitudeFactory.create for the stored ActivityModule
        // through a null check; nothing is cached in this component, so each call and each
        // injection repeats it.
        return Preconditions.checkNotNull(
                ProvideAmplitudeFactory.create(activityModule),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Picasso picasso() {
        return Preconditions.checkNotNull(
                appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }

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

    @Override
    public CalculationDao accountDao() {
        return Preconditions.checkNotNull(
                appComponent.accountDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnifiedPaymentsDao unifiedPaymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.unifiedPaymentsDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDaos profileDaos() {
        // Each call returns whatever the AppComponent supplies at that moment; this component adds
        // no scoping of its own.
        return Preconditions.checkNotNull(
                appComponent.profileDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RequestCallback activityHelper() {
        return Preconditions.checkNotNull(
                appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ServerStatusManager serverStatusManager() {
        return Preconditions.checkNotNull(
                appComponent.getServerStatusManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentsDao paymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BanksDaos banksDaos() {
        return Preconditions.checkNotNull(
                appComponent.banksDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BvnDaos bvnDaos() {
        // Reads the AppComponent directly, the same source as bvnDaosProvider, so both return
        // whatever the AppComponent supplies at that moment.
        return Preconditions.checkNotNull(
                appComponent.bvnDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardDaos cardDaos() {
        return Preconditions.checkNotNull(
                appComponent.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CurrencyDaos currencyDaos() {
        return Preconditions.checkNotNull(
                appComponent.currencyDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Scheduler mainScheduler() {
        // Same source as schedulerProvider, which feeds the presenter.
        return Preconditions.checkNotNull(
                appComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

                    @Override
                    public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
                                        // Forwards the AppComponent's getWorkerFactory result,
                                        // typed here as UploadScheduler.
                                        return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
                    }

                    @Override
                    public Context getContext() {
                                        // Goes through the uncached context provider, so the
                                        // module is asked again each time.
                                        return contextProvider.get();
                    }

                    @Override
                    public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
                                        // Scoped: the first call builds the file helper from the
                                        // module and context, and later calls return the same
                                        // instance.
                                        return fileHelperProvider.get();
                    }

                    @Override
                    public io.reactivex.Scheduler ioScheduler() {
                                        // Distinct from mainScheduler(): this forwards
                                        // getIoScheduler from the AppComponent.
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

    public static final class Builder {
        /**
         * Holds the UserIdProvider that feeds stringProvider.
         */
        private BvnVerificationActivity.UserIdProvider activityModule;

        /**
         * Holds the ActivityModule used for context, the file helper and amplitude.
         */
        private ActivityModule bvnModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks bvnModule, then activityModule, then appComponent, throwing IllegalStateException
         * naming the class of the first one unset.
         */
        public BvnVerificationComponent build() {
            // The ActivityModule is checked first, so it is the one reported when several inputs
            // are missing.
            if (bvnModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (activityModule == null) {
                throw new IllegalStateException(
                        BvnVerificationActivity.UserIdProvider.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBvnVerificationComponent(this);
        }

        /**
         * Each setter rejects null at once and returns the builder for chaining; calling a setter
         * twice keeps the last value.
         */
        public Builder setActivityModule(BvnVerificationActivity.UserIdProvider activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder setBvnModule(ActivityModule bvnModule) {
            // Required by build(); supplies the context, the file helper and amplitude.
            this.bvnModule = Preconditions.checkNotNull(bvnModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Required; most accessors and providers in this component read from it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
