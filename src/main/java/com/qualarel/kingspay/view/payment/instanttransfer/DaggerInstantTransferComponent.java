/*
 * Wires the instant-transfer screen's dependencies: Builder collects an ActivityModule, an
 * AppComponent and an InstantTransferPresenterModule, then initialize turns them into providers.
 * Most accessor methods pass straight through to the AppComponent and reject a null result. The
 * presenter's provider combines the main scheduler, the bank and currency DAOs from AppComponent
 * with five input streams from the presenter module, and it is memoized. inject hands that single
 * presenter to NonKcUserActivity, and it is built lazily on the first inject.
 */
package com.qualarel.kingspay.view.payment.instanttransfer;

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
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kotlin.Unit;

public final class DaggerInstantTransferComponent implements InstantTransferComponent {
    /**
     * Unscoped, so each get runs the module's context provision again; getContext() relies on
     * this.
     */
    private Provider<Context> contextProvider;

    private Provider<com.qualarel.kingspay.util.helper.FileHelper> fileHelperProvider;

    /**
     * Despite its name, this supplies the AppComponent's main scheduler (see SingleFactory), which
     * the presenter receives as its scheduler.
     */
    private Provider<Scheduler> singleProvider;

    private Provider<BanksDaos> banksDaosProvider;

    private Provider<CurrencyDaos> currencyDaosProvider;

    /**
     * The five stream providers below read from the presenter module on each get, but they are
     * only pulled when the memoized presenter is first built, so each stream is fetched once per
     * component.
     */
    private Provider<Observable<String>> firstStringProvider;

    private Provider<Observable<String>> secondStringProvider;

    private Provider<Observable<String>> thirdStringProvider;

    private Provider<Observable<Integer>> integerSubjectProvider;

    private Provider<Observable<Unit>> unitSubjectProvider;

    /**
     * Wrapped in DoubleCheck, so every inject call on this component receives the same presenter
     * instance.
     */
    private Provider<NonKcUserPresenter> presenterProvider;

    /**
     * Kept only so amplitude() can pass it to ProvideAmplitudeFactory; the other module-backed
     * values go through providers.
     */
    private ActivityModule module;

    /**
     * Backs every pass-through accessor and the three small factories at the bottom of the class.
     */
    private AppComponent component;

    /**
     * Only reachable through Builder.build, which has already checked that all three inputs are
     * set, so initialize can dereference them.
     */
    private DaggerInstantTransferComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers must exist before presenterProvider is assembled because they are passed into
     * NonKcUserPresenterFactory; creating them does not call the module or component yet.
     */
    private void initialize(final Builder builder) {
        this.component = builder.component;
        this.module = builder.module;

        this.contextProvider =
            ProvideContextFactory.create(builder.module);
        // The scoped file helper provider is kept for fileHelper().
        this.fileHelperProvider = DoubleCheck.provider(
            ProvideFileHelperFactory.create(builder.module, contextProvider));

        this.singleProvider = new SingleFactory(builder.component);
        this.banksDaosProvider = new BanksDaosFactory(builder.component);
        this.currencyDaosProvider = new CurrencyDaosFactory(builder.component);
        // The presenter module is captured only inside these factories and is not stored as a
        // field of the component.
        this.firstStringProvider =
            ProvideFirstStringFactory.create(builder.presenterModule);
        this.secondStringProvider =
                ProvideSecondStringFactory.create(builder.presenterModule);
        this.thirdStringProvider =
                ProvideThirdStringFactory.create(builder.presenterModule);
        this.integerSubjectProvider =
                ProvideIntegerSubjectFactory.create(builder.presenterModule);
        this.unitSubjectProvider =
                ProvideUnitSubjectFactory.create(builder.presenterModule);

        // The argument order must match NonKcUserPresenterFactory's constructor; the three
        // Observable<String> providers share a type, so swapping them would still compile but hand
        // the presenter the wrong stream.
        this.presenterProvider =
            DoubleCheck.provider(
                NonKcUserPresenterFactory.create(
                    singleProvider, banksDaosProvider, currencyDaosProvider, firstStringProvider,
                        secondStringProvider, thirdStringProvider, integerSubjectProvider, unitSubjectProvider));
    }

    @Override
    public Picasso picasso() {
        // If AppComponent returns null, checkNotNull throws a NullPointerException with this
        // message instead of returning null; the same holds for every pass-through accessor below.
        return Preconditions.checkNotNull(
            component.getPicasso(),
            "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(NonKcUserActivity activity) {
        // The first call triggers construction of the presenter and the eight provider gets; later
        // calls reuse that instance.
        injectActivity(activity);
    }

    private NonKcUserActivity injectActivity(NonKcUserActivity instance) {
        // The activity is returned only for chaining inside this class; inject ignores the result.
        NonKcUserActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public Stripe stripe() {
        return Preconditions.checkNotNull(
            component.getStripe(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RequestCallback activityHelper() {
        return Preconditions.checkNotNull(
            component.getHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BanksDaos banksDaos() {
        // Reads AppComponent directly rather than through banksDaosProvider; both give the same
        // result because neither caches.
        return Preconditions.checkNotNull(
            component.banksDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public StripeRepository settingsDao() {
        return Preconditions.checkNotNull(
            component.settingsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentsDao paymentsDao() {
        return Preconditions.checkNotNull(
            component.paymentsDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ServerStatusManager serverStatusManager() {
        return Preconditions.checkNotNull(
            component.getServerStatusManager(),
            "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public InterswitchRepository notificationDao() {
        return Preconditions.checkNotNull(
            component.notificationDao(),
            "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RecipientsDaos recipientsDaos() {
        return Preconditions.checkNotNull(
            component.recipientsDaos(),
            "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CalculationDao accountDao() {
        return Preconditions.checkNotNull(
            component.accountDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UnifiedPaymentsDao unifiedPaymentsDao() {
        return Preconditions.checkNotNull(
            component.unifiedPaymentsDao(),
            "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileDaos profileDaos() {
        return Preconditions.checkNotNull(
            component.profileDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CurrencyDaos currencyDaos() {
        // Same lookup that CurrencyDaosFactory performs for the presenter, done here without a
        // provider.
        return Preconditions.checkNotNull(
            component.currencyDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardDaos cardDaos() {
        return Preconditions.checkNotNull(
            component.cardDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BvnDaos bvnDaos() {
        return Preconditions.checkNotNull(
            component.bvnDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Scheduler mainScheduler() {
        // This is the same scheduler the presenter gets through singleProvider.
        return Preconditions.checkNotNull(
            component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.amplitude.api.AmplitudeClient amplitude() {
        // Each call goes back to ProvideAmplitudeFactory with the stored module; nothing here
        // caches the result.
        return Preconditions.checkNotNull(
            ProvideAmplitudeFactory.create(module),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.qualarel.kingspay.worker.UploadScheduler workerManager() {
        return Preconditions.checkNotNull(component.getWorkerFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getContext() {
        // Not memoized: each call re-runs the module's context provision.
        return contextProvider.get();
    }

    @Override
    public com.qualarel.kingspay.util.helper.FileHelper fileHelper() {
        // Memoized by DoubleCheck, so repeated calls return the file helper created on the first
        // call.
        return fileHelperProvider.get();
    }

    @Override
    public io.reactivex.Scheduler ioScheduler() {
        return Preconditions.checkNotNull(component.getIoScheduler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.HistoryDaos historyDaos() {
        return Preconditions.checkNotNull(component.historyDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.FileDaos fileDaos() {
        return Preconditions.checkNotNull(component.fileDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.QrCodeDaos qrCodeDaos() {
        return Preconditions.checkNotNull(component.qrCodeDaos(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.CustomerDao customerDao() {
        return Preconditions.checkNotNull(component.customerDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.TimeLockDao timeLockDao() {
        return Preconditions.checkNotNull(component.timeLockDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.LoginDao loginDao() {
        return Preconditions.checkNotNull(component.loginDao(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.qualarel.kingspay.dao.OAuthIntentBuilder sessionDao() {
        return Preconditions.checkNotNull(component.sessionDao(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * All three setters are required, and they can be called in any order before build().
     */
    public static final class Builder {
        private ActivityModule module;

        private AppComponent component;

        private InstantTransferPresenterModule presenterModule;

        private Builder() {}

        public Builder setComponent(AppComponent component) {
            // A null argument fails here at once with NullPointerException, so build() only has to
            // detect setters that were never called.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public Builder setModule(ActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setPresenterModule(InstantTransferPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * The checks run in a fixed order: module, then presenter module, then component. For
         * example, with only setComponent called, the exception names ActivityModule even though
         * the presenter module is also missing.
         */
        public InstantTransferComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                    ActivityModule.class.getCanonicalName() + " must be set");
            }

            if (presenterModule == null) {
                throw new IllegalStateException(
                    InstantTransferPresenterModule.class.getCanonicalName() + " must be set");
            }

            if (component == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build() call makes a new component with its own memoized presenter and file
            // helper.
            return new DaggerInstantTransferComponent(this);
        }
    }

    /**
     * Provides the main scheduler, not a separate one; it asks AppComponent again on every get.
     */
    private static class SingleFactory implements Provider<Scheduler> {
        private final AppComponent component;

        SingleFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public Scheduler get() {
            return Preconditions.checkNotNull(
                component.getMainScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds banksDaosProvider; it looks the DAO up on each get and does not cache it.
     */
    private static class BanksDaosFactory implements Provider<BanksDaos> {
        private final AppComponent component;

        BanksDaosFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public BanksDaos get() {
            return Preconditions.checkNotNull(
                component.banksDaos(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds currencyDaosProvider in the same uncached way as BanksDaosFactory.
     */
    private static class CurrencyDaosFactory implements Provider<CurrencyDaos> {
        private final AppComponent component;

        CurrencyDaosFactory(AppComponent component) {
            this.component = component;
        }

        @Override
        public CurrencyDaos get() {
            return Preconditions.checkNotNull(
                component.currencyDaos(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
