/*
 * Builds the object graph behind EnterPinActivity from three builder inputs, an AppComponent, an
 * ActivityModule and an EnterPinActivity.PinViews, all of which build() requires. initialize()
 * chains PinViews-backed factories: getPinLimit() feeds both the keyboard helper factory and the
 * presenter factory, nextClicks() feeds the presenter, and getMainScheduler() supplies its
 * Scheduler. Only the presenter and the file helper are cached through DoubleCheck; the click,
 * limit and keyboard providers call PinViews again on every get(). inject() puts the cached
 * presenter into the activity, and the remaining accessors forward to AppComponent behind non-null
 * checks.
 */
package com.qualarel.kingspay.view.payment.pin;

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
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.Unit;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnterPinComponentImpl implements EnterPinComponent {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    /**
     * Not cached; each getContext() call goes through ProvideContextFactory's provider again.
     */
    private Provider<Context> context;

    private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

    /**
     * Cached by DoubleCheck; building it pulls from all four providers below, and every later
     * get() or inject() reuses that result.
     */
    private Provider<EnterPinPresenter> presenter;

    /**
     * Calls PinViews.nextClicks() on each get(); only the presenter factory reads it, once per
     * presenter built.
     */
    private Provider<Observable<Unit>> pinObservableProvider;

    /**
     * Uncached and shared: both the presenter factory and the keyboard helper factory call it, so
     * building one presenter runs getPinLimit() twice.
     */
    private Provider<Integer> pinLengthProvider;

    /**
     * Uncached; each get() makes a new helper via PinViews.createKeyboardHelper.
     */
    private Provider<NumericKeyboardHelper> numericPadProvider;

    /**
     * Looks up getMainScheduler() on each get(); used here only as a presenter input.
     */
    private Provider<Scheduler> scheduler;

    private EnterPinComponentImpl(EnterPinComponentBuilder builder) {
        initialize(builder);
    }

    public static EnterPinComponentBuilder builder() {
        return new EnterPinComponentBuilder();
    }

    /**
     * Field order follows dependencies: context before fileHelperProvider, pinLengthProvider
     * before numericPadProvider, and all four presenter inputs before presenter; reordering would
     * hand a null provider to a factory.
     */
    private void initialize(final EnterPinComponentBuilder builder) {
        this.appComponent = builder.appComponent;
        this.activityModule = builder.activityModule;
        this.context = ProvideContextFactory.create(builder.activityModule);
        // The scoped file helper provider is kept for fileHelper().
        this.fileHelperProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(builder.activityModule, context));
        // The PinViews factories keep the PinViews object itself, so its methods run when the
        // providers are read, not during initialize().
        this.pinObservableProvider = EnterPinObservableFactory.create(builder.enterPinModule);
        this.pinLengthProvider = EnterPinLengthFactory.create(builder.enterPinModule);
        this.scheduler = new EnterPinSchedulerProvider(builder.appComponent);
        this.numericPadProvider = EnterPinNumericPadFactory.create(builder.enterPinModule, pinLengthProvider);
        // Trace of the first presenter.get(): nextClicks() gives the Observable, getPinLimit()
        // gives, say, 4, getMainScheduler() gives the Scheduler, then getPinLimit() runs again and
        // createKeyboardHelper(4) builds the helper; EnterPinPresenter receives all four, and
        // later calls return that same presenter.
        this.presenter = DoubleCheck.provider(EnterPinPresenterFactory.create(pinObservableProvider, pinLengthProvider, scheduler, numericPadProvider));
    }

    /**
     * Several activities injected by one component all share the same cached presenter.
     */
    @Override
    public void inject(EnterPinActivity enterPinActivity) {
        injectEnterPinActivity(enterPinActivity);
    }

    private EnterPinActivity injectEnterPinActivity(EnterPinActivity instance) {
        EnterPinActivityMembersInjector.injectPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Each pass-through below asks AppComponent on every call and throws NullPointerException with
     * this message if it returns null, so a null shows up when the accessor is called, not when
     * the component is built.
     */
    @Override
    public Scheduler mainScheduler() {
        return Preconditions.checkNotNull(
                appComponent.getMainScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RequestCallback activityHelper() {
        return Preconditions.checkNotNull(
                appComponent.getHelper(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentsDao paymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.paymentsDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Some accessor names differ from the AppComponent methods they read: notificationDao() reads
     * interswitchRepository(), accountDao() reads calculationDao(), settingsDao() reads
     * stripeRepository(); follow the right-hand call when tracing.
     */
    @Override
    public InterswitchRepository notificationDao() {
        return Preconditions.checkNotNull(
                appComponent.interswitchRepository(),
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
                appComponent.calculationDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ServerStatusManager serverStatusManager() {
        return Preconditions.checkNotNull(
                appComponent.getServerStatusManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Picasso picasso() {
        return Preconditions.checkNotNull(
                appComponent.getPicasso(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Stripe stripe() {
        return Preconditions.checkNotNull(
                appComponent.getStripe(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDaos profileDaos() {
        return Preconditions.checkNotNull(
                appComponent.getProfileDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BanksDaos banksDaos() {
        return Preconditions.checkNotNull(
                appComponent.banksDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BvnDaos bvnDaos() {
        return Preconditions.checkNotNull(
                appComponent.bvnDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.amplitude.api.AmplitudeClient amplitude() {
        return Preconditions.checkNotNull(
                ProvideAmplitudeFactory.create(activityModule),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StripeRepository settingsDao() {
        return Preconditions.checkNotNull(
                appComponent.stripeRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnifiedPaymentsDao unifiedPaymentsDao() {
        return Preconditions.checkNotNull(
                appComponent.unifiedPaymentsDao(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardDaos cardDaos() {
        return Preconditions.checkNotNull(
                appComponent.cardDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CurrencyDaos currencyDaos() {
        return Preconditions.checkNotNull(
                appComponent.currencyDaos(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
        return Preconditions.checkNotNull(appComponent.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * No null check here, unlike the pass-throughs; the value comes from the context provider each
     * time.
     */
    @Override
    public Context getContext() {
        return context.get();
    }

    /**
     * The first call builds the file helper from the context provider; later calls return that
     * stored instance.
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
     * Collects the three inputs; setters reject null at once, return the builder for chaining, and
     * a later call replaces an earlier value.
     */
    public static final class EnterPinComponentBuilder {
        private EnterPinActivity.PinViews enterPinModule;

        private ActivityModule activityModule;

        private AppComponent appComponent;

        private EnterPinComponentBuilder() {
        }

        public EnterPinComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public EnterPinComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * The only input specific to this screen; the three PinViews factories all receive this
         * object.
         */
        public EnterPinComponentBuilder setEnterPinModule(EnterPinActivity.PinViews enterPinModule) {
            this.enterPinModule = Preconditions.checkNotNull(enterPinModule);
            return this;
        }

        /**
         * Checks run in the order ActivityModule, PinViews, AppComponent, so with several inputs
         * missing only the first is named in the IllegalStateException.
         */
        public EnterPinComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (enterPinModule == null) {
                throw new IllegalStateException(EnterPinActivity.PinViews.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new EnterPinComponentImpl(this);
        }
    }

    /**
     * Defers the Scheduler lookup to get(); since the presenter is cached, in practice this runs
     * once per component.
     */
    private static class EnterPinSchedulerProvider implements Provider<Scheduler> {
        private final AppComponent appComponent;

        EnterPinSchedulerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(
                    appComponent.getMainScheduler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
