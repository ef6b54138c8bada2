/*
 * Assembles the payment history screen's object graph from three inputs: an ActivityModule, the
 * screen's PaymentHistoryModule and the app-wide AppComponent. The Builder must receive all three
 * before build() will construct the component. The constructor runs initialize once, wiring
 * providers so that the presenter (history DAOs, main scheduler, date formatter) and the adapter
 * manager (five adapter delegates) are created on demand. Providers wrapped in DoubleCheck create
 * their object on the first get() and return that same instance afterwards. Every other accessor
 * goes back to the AppComponent or the ActivityModule on each call and throws NullPointerException
 * if that returns null.
 */
package com.qualarel.kingspay.view.payment.history;

import android.content.Context;

import com.qualarel.kingspay.dagger.activity.ProvideFileHelperFactory;
import com.qualarel.kingspay.dagger.activity.ProvideAmplitudeFactory;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

/**
 * Each component instance holds its own DoubleCheck providers, so the single-instance guarantee
 * holds per component, not across components built separately.
 */
public final class DaggerPaymentHistoryComponent implements PaymentHistoryComponent {
    /**
     * Scoped in initialize: the presenter is created on the first getPresenter() and reused
     * afterwards.
     */
    private Provider<PaymentHistoryPresenter> presenterProvider;
    /**
     * Scoped: the adapter manager is built once, from the module and five delegate factories, when
     * getPaymentsHelper() is first called.
     */
    private Provider<ManagersConsumer> helperProvider;
    /**
     * Kept so that amplitude() can ask the ActivityModule for a client on each call.
     */
    private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;
    /**
     * Source for every unscoped accessor below; each call goes back to it rather than caching a
     * result.
     */
    private com.qualarel.kingspay.dagger.AppComponent appComponent;
    private Provider<Context> contextProvider;
    private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;
    private Provider<HistoryDaos> historyDaosProvider;
    private Provider<io.reactivex.Scheduler> schedulerProvider;
    private Provider<Function1<Long, String>> formatterProvider;
    private Provider<Picasso> picassoProvider;
    /**
     * Unscoped: every get() builds a new TransactionAdapterDelegate, but the scoped helper asks
     * for one only when it is first created.
     */
    private Provider<TransactionAdapterDelegate> adapterProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked that all
     * three inputs are set.
     */
    private DaggerPaymentHistoryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before any later provider that takes it as an
     * argument, because a factory captures the provider reference as it is at that moment. For
     * example, presenterProvider needs historyDaosProvider, schedulerProvider and
     * formatterProvider to be set already, or it would capture nulls.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.appModule = builder.appModule;
        // Built from the ActivityModule alone and not wrapped in DoubleCheck, so every
        // getContext() goes through the factory again.
        this.contextProvider =
                com.qualarel.kingspay.dagger.activity.ProvideContextFactory.create(builder.appModule);
        // The scoped file helper provider is kept for fileHelper().
        this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.appModule, contextProvider));
        // Fetches HistoryDaos from the AppComponent on every get() instead of holding one. The
        // presenter factory reads it when it builds the presenter, which the scoped
        // presenterProvider does only once.
        this.historyDaosProvider =
                new Provider<HistoryDaos>() {
                    // Read from the builder when this anonymous provider is created, so later
                    // changes to the builder's field do not reach this provider.
                    private final com.qualarel.kingspay.dagger.AppComponent appComponent = builder.appComponent;

                    @Override
                    public HistoryDaos get() {
                        return Preconditions.checkNotNull(
                                appComponent.getHistoryDaos(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Supplies the main scheduler, not the IO one, to the presenter.
        this.schedulerProvider =
                new Provider<io.reactivex.Scheduler>() {
                    private final com.qualarel.kingspay.dagger.AppComponent appComponent = builder.appComponent;

                    @Override
                    public io.reactivex.Scheduler get() {
                        return Preconditions.checkNotNull(
                                appComponent.getMainScheduler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Scoped: the module's dateTitleFormatter() is called on first use and its result is
        // reused, so the presenter receives that single formatter.
        this.formatterProvider =
                DoubleCheck.provider(PaymentFormatterFactory.createFactory(builder.paymentHistoryModule));
        // Scoped, so getPresenter() returns the same presenter on every call for the life of this
        // component.
        this.presenterProvider =
                DoubleCheck.provider(
                        PaymentHistoryPresenterFactory.createFactory(
                                historyDaosProvider, schedulerProvider, formatterProvider));
        // Feeds the transaction delegate; like picasso() below, it reads getPicasso() from the
        // AppComponent each time it is asked.
        this.picassoProvider =
                new Provider<Picasso>() {
                    private final com.qualarel.kingspay.dagger.AppComponent appComponent = builder.appComponent;

                    @Override
                    public Picasso get() {
                        return Preconditions.checkNotNull(
                                appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.adapterProvider = PaymentAdapterFactory.createFactory(picassoProvider);
        // Arguments follow PaymentHelperFactory's order: module, then the title, transaction,
        // see-all, empty and progress delegates. Here the title delegate comes from
        // PaymentFilterFactory, see-all from PaymentsDepsFactory, empty from PaymentDataFactory
        // and progress from PaymentPresenterDepsFactory.
        this.helperProvider =
                DoubleCheck.provider(
                        PaymentHelperFactory.createFactory(
                                builder.paymentHistoryModule,
                                PaymentFilterFactory.createFactory(),
                                adapterProvider,
                                PaymentsDepsFactory.createFactory(),
                                PaymentDataFactory.createFactory(),
                                PaymentPresenterDepsFactory.createFactory()));
    }

    /**
     * The first call builds the presenter, pulling history DAOs, the main scheduler and the
     * formatter at that moment; later calls return the same object.
     */
    @Override
    public PaymentHistoryPresenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * Unscoped: forwards to amplitude(), so each call asks the ActivityModule again.
     */
    @Override
    public com.amplitude.api.AmplitudeClient getAmplitude3() {
        return amplitude();
    }

    /**
     * The first call creates the adapter manager with one of each delegate; later calls reuse it.
     */
    @Override
    public ManagersConsumer getPaymentsHelper() {
        return helperProvider.get();
    }

    /**
     * Like the other AppComponent-backed accessors, nothing is cached here: each call re-reads the
     * AppComponent and throws NullPointerException with the given message if the result is null.
     */
    @Override
    public com.squareup.picasso.Picasso picasso() {
        return Preconditions.checkNotNull(
                appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.stripe.android.Stripe stripe() {
        return Preconditions.checkNotNull(
                appComponent.getStripe(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.helpers.RequestCallback activityHelper() {
        return Preconditions.checkNotNull(
                appComponent.getHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BanksDaos banksDaos() {
        return Preconditions.checkNotNull(
                appComponent.getBanksDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StripeRepository settingsDao() {
        return Preconditions.checkNotNull(
                appComponent.getStripeRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentsDao paymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.getPaymentsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ServerStatusManager serverStatusManager() {
        return Preconditions.checkNotNull(
                appComponent.getServerStatusManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InterswitchRepository notificationDao() {
        return Preconditions.checkNotNull(
                appComponent.getInterswitchRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RecipientsDaos recipientsDaos() {
        return Preconditions.checkNotNull(
                appComponent.getRecipientsDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CalculationDao accountDao() {
        return Preconditions.checkNotNull(
                appComponent.getCalculationDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnifiedPaymentsDao unifiedPaymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.getUnifiedPaymentsDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDaos profileDaos() {
        return Preconditions.checkNotNull(
                appComponent.getProfileDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CurrencyDaos currencyDaos() {
        return Preconditions.checkNotNull(
                appComponent.getCurrencyDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardDaos cardDaos() {
        return Preconditions.checkNotNull(
                appComponent.getCardDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BvnDaos bvnDaos() {
        return Preconditions.checkNotNull(
                appComponent.getBvnDaos(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Uses the same getMainScheduler() accessor as schedulerProvider, which the presenter uses;
     * ioScheduler() below returns the other scheduler.
     */
    @Override
    public io.reactivex.Scheduler mainScheduler() {
        return Preconditions.checkNotNull(
                appComponent.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.amplitude.api.AmplitudeClient amplitude() {
        return Preconditions.checkNotNull(
                ProvideAmplitudeFactory.proxyProvideAmplitude(appModule),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
        return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Not scoped here; repeated calls go through contextProvider each time.
     */
    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Returns the one FileHelper that the scoped provider made on the first call, built with the
     * Context provider.
     */
    @Override
    public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
        return fileHelperProvider.get();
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

    /**
     * Collects the three required inputs; each setter rejects null at once and returns the builder
     * for chaining.
     */
    public static final class Builder {
        private com.qualarel.kingspay.dagger.activity.ActivityModule appModule;
        private PaymentHistoryActivity.PaymentHistoryModule paymentHistoryModule;
        private com.qualarel.kingspay.dagger.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks appModule, then paymentHistoryModule, then appComponent. When several are
         * missing, only the first is reported; for example, a builder with nothing set fails
         * naming ActivityModule.
         */
        public PaymentHistoryComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(
                        com.qualarel.kingspay.dagger.activity.ActivityModule.class.getCanonicalName()
                                + " must be set");
            }
            if (paymentHistoryModule == null) {
                throw new IllegalStateException(
                        PaymentHistoryActivity.PaymentHistoryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.qualarel.kingspay.dagger.AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only once all three inputs are set.
            return new DaggerPaymentHistoryComponent(this);
        }

        /**
         * Passing null throws NullPointerException here rather than later at build().
         */
        public Builder appModule(com.qualarel.kingspay.dagger.activity.ActivityModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder paymentHistoryModule(
                PaymentHistoryActivity.PaymentHistoryModule paymentHistoryModule) {
            this.paymentHistoryModule = Preconditions.checkNotNull(paymentHistoryModule);
            return this;
        }

        public Builder appComponent(com.qualarel.kingspay.dagger.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
