/*
 * Builds the dependency graph for one NumericPadFragment from four builder inputs: a
 * FragmentModule, a HomeOldComponent, a NumericPadMessages and a DonateLinkHandler. build()
 * rejects any missing input, and initialize() keeps three of them plus a memoized RxPermissions
 * provider. On inject(), a new NumericPadPresenter is assembled from the DAOs and scheduler of the
 * HomeOldComponent, the messages from NumericPadMessages and two observables from
 * DonateLinkHandler. Picasso and Amplitude are then copied in from the HomeOldComponent.
 */
package com.qualarel.kingspay.view.payment.numericpad;

import com.qualarel.kingspay.dagger.fragment.FragmentModule;
import com.qualarel.kingspay.dagger.fragment.ProvideFragmentActivityHelperFactory;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.tools.RandomStringGenerator;
import com.qualarel.kingspay.view.home_old.HomeOldComponent;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NumericPadComponentImpl implements NumericPadComponent {
    /**
     * Supplies every DAO, the main scheduler, Picasso and Amplitude. Each is fetched again on
     * every injection and not stored here.
     */
    private HomeOldComponent homeOldModule;

    /**
     * Asked through createMessages() on each injection for the presenter's PresenterResources.
     */
    private NumericPadMessages viewModule;

    /**
     * Supplies the SuperUserRenewalData and DonateData observables handed to each new presenter.
     */
    private DonateLinkHandler streamModule;

    /**
     * The only value this component memoizes: DoubleCheck makes every injection through this
     * component receive the same RxPermissions.
     */
    private Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

    private NumericPadComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.homeOldModule = builder.homeOldModule;
        this.viewModule = builder.viewModule;
        this.streamModule = builder.streamModule;
        // The FragmentModule is used only here and is not kept as a field; build() has already
        // ensured it is non-null.
        this.rxPermissionsProvider =
                DoubleCheck.provider(ProvideFragmentActivityHelperFactory.create(builder.dependencyModule));
    }

    @Override
    public void inject(NumericPadFragment fragment) {
        injectNumericPadFragment(fragment);
    }

    /**
     * Builds a new presenter on every call, so unlike the RxPermissions, each injected fragment
     * gets its own presenter and its own RandomStringGenerator. Dependencies are fetched in
     * constructor order, and a null from any source throws NullPointerException before the
     * presenter is constructed.
     */
    @SuppressWarnings("unchecked")
    private NumericPadPresenter createPresenter() {
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        CurrencyDaos currencyDaos = homeOldModule.currencyDaos();
        Preconditions.checkNotNull(currencyDaos, "Cannot return null from a non-@Nullable component method");
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        ProfileDaos profileDaos = homeOldModule.profileDaos();
        Preconditions.checkNotNull(profileDaos, "Cannot return null from a non-@Nullable component method");
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        PaymentsDao paymentsDao = homeOldModule.paymentsDao();
        Preconditions.checkNotNull(paymentsDao, "Cannot return null from a non-@Nullable component method");
        final NumericPadPresenter.PresenterResources messages = viewModule.createMessages();
        // Module results carry the @Provides wording in the null message and component results
        // carry the component-method wording, which shows which kind of source returned null.
        Preconditions.checkNotNull(messages, "Cannot return null from a non-@Nullable @Provides method");
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        Scheduler mainScheduler = homeOldModule.mainScheduler();
        Preconditions.checkNotNull(mainScheduler, "Cannot return null from a non-@Nullable component method");
        final RandomStringGenerator randomStringGenerator = new RandomStringGenerator();
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        RecipientsDaos recipientsDaos = homeOldModule.recipientsDaos();
        Preconditions.checkNotNull(recipientsDaos, "Cannot return null from a non-@Nullable component method");
        final Observable<SuperUserRenewalData> superPayRequest1 = streamModule.paymentInfoObservable();
        Preconditions.checkNotNull(superPayRequest1, "Cannot return null from a non-@Nullable @Provides method");
        final Observable<DonateData> donateEvents = streamModule.donateDataObservable();
        Preconditions.checkNotNull(donateEvents, "Cannot return null from a non-@Nullable @Provides method");
        return new NumericPadPresenter(
                currencyDaos, profileDaos, paymentsDao, messages, mainScheduler, randomStringGenerator,
                recipientsDaos, superPayRequest1, donateEvents);
    }

    /**
     * Sets the presenter first, then RxPermissions, Picasso and Amplitude. A null from a later
     * source throws after the earlier fields are already set, leaving the fragment partly
     * injected.
     */
    private NumericPadFragment injectNumericPadFragment(NumericPadFragment instance) {
        NumericPadFragmentMembersInjector.injectPresenter(instance, createPresenter());
        NumericPadFragmentMembersInjector.injectDependency(instance, rxPermissionsProvider.get());
        NumericPadFragmentMembersInjector.injectPicasso(instance, picasso());
        NumericPadFragmentMembersInjector.injectAmplitude(instance, amplitude());
        return instance;
    }

    /**
     * Reads the HomeOldComponent on each call; it is used only during injection.
     */
    private Picasso picasso() {
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        Picasso picasso = homeOldModule.picasso();
        Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
        return picasso;
    }

    private com.amplitude.api.AmplitudeClient amplitude() {
        // This is to handle the situation in which one of the @Component dependency methods returns `null`.
        com.amplitude.api.AmplitudeClient amplitude = homeOldModule.amplitude();
        Preconditions.checkNotNull(amplitude, "Cannot return null from a non-@Nullable component method");
        return amplitude;
    }

    /**
     * Collects four required inputs. Each setter throws NullPointerException on null and returns
     * this; setting one twice keeps the last value.
     */
    public static final class Builder {
        private FragmentModule dependencyModule;

        private HomeOldComponent homeOldModule;

        private NumericPadMessages viewModule;

        private DonateLinkHandler streamModule;

        private Builder() {
        }

        public Builder setDependencies(FragmentModule dependencyModule) {
            Preconditions.checkNotNull(dependencyModule);
            this.dependencyModule = dependencyModule;
            return this;
        }

        public Builder setHomeOldModule(HomeOldComponent homeOldModule) {
            Preconditions.checkNotNull(homeOldModule);
            this.homeOldModule = homeOldModule;
            return this;
        }

        public Builder setStreamModule(DonateLinkHandler streamModule) {
            Preconditions.checkNotNull(streamModule);
            this.streamModule = streamModule;
            return this;
        }

        public Builder setViewModule(NumericPadMessages viewModule) {
            Preconditions.checkNotNull(viewModule);
            this.viewModule = viewModule;
            return this;
        }

        /**
         * Checks inputs in the order viewModule, streamModule, dependencyModule, homeOldModule, so
         * with several missing the message names NumericPadMessages first.
         */
        public NumericPadComponent build() {
            if (viewModule == null) {
                throw new IllegalStateException(NumericPadMessages.class.getCanonicalName() + " must be set");
            }
            if (streamModule == null) {
                throw new IllegalStateException(DonateLinkHandler.class.getCanonicalName() + " must be set");
            }
            if (dependencyModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (homeOldModule == null) {
                throw new IllegalStateException(HomeOldComponent.class.getCanonicalName() + " must be set");
            }
            return new NumericPadComponentImpl(this);
        }
    }
}
