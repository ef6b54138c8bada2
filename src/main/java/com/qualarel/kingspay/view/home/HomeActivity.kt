/*
 * Hosts the home screen: it builds its Dagger component, shows a list fed by the presenter, and
 * turns presenter observables into navigation, toolbar text, swipe-refresh state and error
 * display. ViewHolderProvider is handed to the component builder and supplies the adapter delegate
 * groups, the history title and a title formatter. Three lazily built ErrorDisplayManager
 * instances send load, refresh and deep-link errors to different sets of handlers. Subscriptions
 * made in onCreate are held in destroyDisposables and end with presenter.connect(), while the
 * version-check and currency subscriptions made in onResume are held in pauseDisposables.
 */
package com.qualarel.kingspay.view.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.AnalyticsPaymentType
import com.qualarel.kingspay.analytics.AnalyticsPlace
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.StartTransferAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.RetryPlaceholderErrorHandler
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.addinstitution.account.SelectAccountTypeActivity
import com.qualarel.kingspay.view.intro.confirm.ConfirmLoginViaKingsChatActivity
import com.qualarel.kingspay.view.intro.terms.TermsActivity
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.history.EmptyAdapterDelegate
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import com.qualarel.kingspay.view.payment.history.SeeAllAdapterDelegate
import com.qualarel.kingspay.view.payment.history.TitleAdapterDelegate
import com.qualarel.kingspay.view.payment.history.TransactionAdapterDelegate
import com.qualarel.kingspay.view.payment.numericpad.DonateLinkHandler
import com.qualarel.kingspay.view.payment.qrcodereader.QrCodeReaderActivity
import com.qualarel.kingspay.view.payment.title.TitleFormatter
import com.qualarel.kingspay.view.placeholders.ComingSoonActivity
import com.qualarel.kingspay.view.placeholders.ForceUpdateActivity
import com.qualarel.kingspay.view.settings.SelectCurrencyDialog
import com.qualarel.kingspay.view.settings.SettingsActivity
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DeepLinkError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.SwipeRefreshErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_home.*
import java.util.concurrent.TimeUnit

/**
 * Implements SelectCurrencyDialog.SelectCurrencyListener so the dialog opened from onResume, which
 * gets this activity through setListener(this), can report the chosen currency back.
 */
class HomeActivity : BaseActivity(), SelectCurrencyDialog.SelectCurrencyListener {

    /**
     * Assigned in onCreate from activityComponent, so the presenter and adapter are reachable only
     * after that assignment; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var component: HomeComponent

    /**
     * onCreate casts activityComponent to HomeComponent, so that cast throws ClassCastException
     * unless activityComponent is a HomeComponent.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent =
            DaggerHomeComponent.builder()
                    .contextModule(ActivityModule(this))
                    .viewHolderProvider(ViewHolderProvider(this))
                    .numericPadViewModuleDonateLinkHandler(DonateLinkHandler(this))
                    .appComponent(App.appComponent(application))
                    .build()

    /**
     * Keeps the activity only to resolve string resources for the values it creates for the
     * component.
     */
    internal class ViewHolderProvider(private val activity: Activity) {

        fun getPaymentHistoryTitle(): String = activity.resources.getString(R.string.payment_history)

        // Bundles all eight home-list delegates into a single ManagersConsumer, keeping the order
        // in which they are listed.
        fun createHistoryHolders(instantTransferToFriendsHolderManager: InstantTransferToFriendsDelegate,
                                 makePaymentToInstitutionsHolderManager: MakePaymentToInstitutionDelegate,
                                 otherServicesHolderManager: OtherServicesDelegate,
                                 titleHolderManager: TitleAdapterDelegate,
                                 transactionHolderManager: TransactionAdapterDelegate,
                                 seeAllHolderManager: SeeAllAdapterDelegate,
                                 emptyHolderManager: EmptyAdapterDelegate,
                                 suggestedContactsHolderManager: SuggestedContactsDelegate): ManagersConsumer =
                ManagersConsumer(listOf(
                        instantTransferToFriendsHolderManager,
                        makePaymentToInstitutionsHolderManager,
                        otherServicesHolderManager,
                        titleHolderManager,
                        transactionHolderManager,
                        seeAllHolderManager,
                        emptyHolderManager,
                        suggestedContactsHolderManager
                ))

        // Wraps the single institution action delegate in its own ManagersConsumer.
        fun createInstitutionActionHolders(institutionSingleActionHolderManager: InstitutionSingleActionDelegate): ManagersConsumer =
                ManagersConsumer(listOf(
                        institutionSingleActionHolderManager
                ))

        // Wraps the single suggested-contact delegate in its own ManagersConsumer.
        fun createSuggestedContactHolders(suggestedContactHolderManager: SuggestedContactDelegate): ManagersConsumer =
                ManagersConsumer(listOf(
                        suggestedContactHolderManager
                ))

        fun createTitleFormatter(): TitleFormatter =
                object : TitleFormatter {
                    // Fills userName into the enter_title_super_user_renewal_topic resource, so
                    // the title text comes from string resources rather than code.
                    override fun format(userName: String): String =
                            activity.getString(R.string.enter_title_super_user_renewal_topic, userName)
                }
    }

    /**
     * Lazy, so the synthetic view lookups run only when the first history error arrives, after
     * setContentView in onCreate. Handlers are listed as view group, retry placeholder, then
     * snackbar.
     */
    private val loadErrorManager: ErrorDisplayManager<AppError> by lazy {
        val viewGroupErrorHandler = ViewGroupErrorHandler(
                viewGroup = home_activity_root_layout
        )

        val retryPlaceholderErrorHandler =
                RetryPlaceholderErrorHandler(
                        textErrorHandler = MessageFormatter { error: AppError ->
                            ErrorMessages.getErrorMessage(error, resources)
                        },
                        frameLayout = home_activity_content_layout) {
                    // A retry from the placeholder asks the presenter to reload; by then component
                    // has been set in onCreate.
                    component.presenter.requestRetry()
                }

        val snackbarErrorHandler = SnackbarErrorHandler(
                textErrorHandler = MessageFormatter { error: AppError ->
                    ErrorMessages.getErrorMessage(error, resources)
                },
                view = home_activity_content_layout
        )

        // run(::ErrorDisplayManager) passes the handler list straight to the ErrorDisplayManager
        // constructor.
        listOf<ErrorHandler<AppError>>(viewGroupErrorHandler, retryPlaceholderErrorHandler, snackbarErrorHandler)
                .run(::ErrorDisplayManager)
    }

    /**
     * Used for swipe-refresh results; unlike loadErrorManager it has no view-group or
     * retry-placeholder handler, only the swipe-refresh layout and a snackbar.
     */
    private val refreshErrorManager: ErrorDisplayManager<AppError> by lazy {
        val swipeRefreshErrorHandler = SwipeRefreshErrorHandler(
                swipeRefreshLayout = home_activity_swipe_refresh_layout
        )

        val snackbarErrorHandler = SnackbarErrorHandler(
                textErrorHandler = MessageFormatter { error: AppError ->
                    ErrorMessages.getErrorMessage(error, resources)
                },
                view = home_activity_content_layout
        )

        listOf<ErrorHandler<AppError>>(swipeRefreshErrorHandler, snackbarErrorHandler)
                .run(::ErrorDisplayManager)
    }

    /**
     * Used for the presenter's general error stream; its snackbar message rewrites deep-link field
     * names before formatting.
     */
    private val deepLinkDataInitErrorManager: ErrorDisplayManager<AppError> by lazy {
        val viewGroupErrorHandler = ViewGroupErrorHandler(
                viewGroup = home_activity_root_layout
        )

        val snackbarErrorHandler = SnackbarErrorHandler(
                textErrorHandler = MessageFormatter { error: AppError ->
                    val nextError = when (error) {
                        is DeepLinkError -> {
                            // Replaces each missing field key with a localized label before the
                            // message is built, e.g. missingFields of AMOUNT and TITLE become the
                            // deeplink_amount and deeplink_title strings.
                            error.copy(
                                    missingFields = error.missingFields.map { resolveDeepLinkLabel(it) }
                            )
                        }
                        else -> error
                    }
                    ErrorMessages.getErrorMessage(nextError, resources)
                },
                view = home_activity_content_layout
        )

        listOf<ErrorHandler<AppError>>(viewGroupErrorHandler, snackbarErrorHandler)
                .run(::ErrorDisplayManager)
    }

    /**
     * Matches keys against DeepLinkFields enum names; any key that matches none falls to the else
     * branch instead of throwing.
     */
    private fun resolveDeepLinkLabel(key: String): String =
            when (key) {
                DeepLinkFields.CURRENCY.name -> getString(R.string.deeplink_currency)
                DeepLinkFields.AMOUNT.name -> getString(R.string.deeplink_amount)
                DeepLinkFields.TITLE.name -> getString(R.string.deeplink_title)
                else -> ""
            }

    override fun onCurrencySelected(currency: Currency) {
        // Forwards the dialog's choice to the presenter; the dialog itself is opened from the
        // change-currency stream in onResume.
        component.presenter.selectCurrency(currency)
    }

    override fun onSelectionCancelled() {
        // Not used
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // request code 2: payment screen, request code 1: KingsChat login confirmation
        when {
            // Request code 2 is handled for every resultCode, so PaymentResultHelper also sees
            // cancelled payments.
            requestCode == 2 ->
                PaymentResultHelper.handleBackResult(this, resultCode, data)
            // Request code 1 refreshes the profile only on RESULT_OK; a cancelled confirmation
            // falls through to super.
            requestCode == 1
                    && resultCode == Activity.RESULT_OK -> component.presenter.requestProfileRefresh()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before setContentView, so the layout inflates with this
        // theme.
        setTheme(R.style.KingsPay_PrimaryLight)

        setContentView(R.layout.activity_home)

        // Must run before any use of component below, including the retry lambda and every
        // presenter subscription.
        component = activityComponent as HomeComponent

        // Logs the screen view on every create, including recreation after a configuration change.
        component.amplitude2.logAnalytics(currentScreen(ScreensAnalytics.Home))

        // Checked only on a fresh start, so recreating the activity after rotation does not open
        // settings a second time.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("extra_open_settings", false)) {
                startActivity(SettingsActivity.createIntent(this))
            }
        }

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        home_activity_recycler_view.layoutManager = linearLayoutManager
        // The same adapter instance is subscribed to getAdapterItemsObservable below, which is how
        // it receives its items.
        home_activity_recycler_view.adapter = component.adapter

        home_activity_swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary_color))

        home_activity_swipe_refresh_layout.setOnRefreshListener {
            // Refresh failures come back through getRefreshResultObservable and are shown by
            // refreshErrorManager.
            component.presenter.requestSwipeRefresh()
        }

        // All subscriptions go into one CompositeDisposable; presenter.connect() is the last
        // argument, so it is evaluated only after every subscription above has been made.
        destroyDisposables.set(CompositeDisposable(
                home_activity_toolbar.clicks()
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe {
                            startActivity(SettingsActivity.createIntent(this))
                        },
                component.presenter.getUserDataObservable().subscribe {
                    // Request code 1 ties this screen's result to the profile refresh in
                    // onActivityResult.
                    startActivityForResult(
                            ConfirmLoginViaKingsChatActivity.createIntent(this),
                            1)
                },
                component.presenter.getTermsConfirmedObservable().subscribe {
                    startActivity(TermsActivity.createIntent(this))
                },
                component.presenter.getFirstNameObservable().subscribe { userName ->
                    home_activity_toolbar.title = getString(R.string.home_hello, userName)
                },
                component.presenter.getPaymentClickObservable().subscribe {
                    startActivity(PaymentActivity.createIntent(this, "", PaymentType.TRANSFER_INSTITUTION))
                },
                component.presenter.getScreenStartObservable()
                        .compose(component.eventBus.ensure(Manifest.permission.CAMERA))
                        .subscribe(component.presenter::onScanPermissionChanged),
                component.presenter.getScanPermissionDeniedObservable().subscribe {
                    // Denied permission only shows a short snackbar; the reader is not opened.
                    Snackbar.make(home_activity_root_layout, R.string.qr_code_reader_permission_needed_message, Snackbar.LENGTH_SHORT).show()
                },
                component.presenter.getScanPermissionGrantedObservable().subscribe {
                    startActivity(QrCodeReaderActivity.createIntent(this, ""))
                },
                component.presenter.getBackClickObservable().subscribe {
                    startActivity(SelectAccountTypeActivity.intent(this))
                },
                component.presenter.getAddClickObservable().subscribe {
                    startActivity(ComingSoonActivity.newIntent(this))
                },
                component.presenter.getRequestClickObservable().subscribe {
                    startActivity(ComingSoonActivity.newIntent(this))
                },
                component.presenter.getSendClickObservable().subscribe {
                    component.intercomHelper.openMessenger()
                },
                component.presenter.getDeleteClickObservable().subscribe {
                    startActivity(PaymentHistoryActivity.newIntent(this))
                },
                component.presenter.getAdapterItemsObservable().subscribe(component.adapter),
                component.presenter.getEnableSwipeRefreshObservable().subscribe { enable ->
                    home_activity_swipe_refresh_layout.isEnabled = enable
                },
                component.presenter.getHistoryDataErrorObservable().subscribe(loadErrorManager::showOptionError),
                component.presenter.getRefreshResultObservable().subscribe(refreshErrorManager::showOptionError),
                component.presenter.getErrorObservable().subscribe(deepLinkDataInitErrorManager::showOptionError),
                component.presenter.getSuperUserAndDonationObservable()
                        .doOnNext {
                            // doOnNext logs the start-transfer event for each emission before
                            // subscribe opens the payment screen.
                            component.amplitude2.logAnalytics(StartTransferAnalytics(AnalyticsPlace.KingsChat, AnalyticsPaymentType.Normal))
                        }
                        .subscribe { (id, paymentType, step, steps) ->
                            startActivityForResult(PaymentActivity.createIntent(this, id, paymentType, step, steps), 2)
                        },
                component.presenter.connect()
        ))
    }

    /**
     * These subscriptions are rebuilt on every resume and replace the previous set held in
     * pauseDisposables.
     */
    override fun onResume() {
        super.onResume()
        pauseDisposables.set(CompositeDisposable(
                component.presenter.getMinAppVersionObservable()
                        .subscribe {
                            startActivity(ForceUpdateActivity.newIntent(this))
                            // finish closes the home screen after the force-update screen starts,
                            // so back navigation cannot return to it.
                            finish()
                        },
                component.presenter.getChangeCurrencyObservable()
                        .subscribe { currency ->
                            SelectCurrencyDialog.newInstance(currency)
                                    .setListener(this)
                                    .show(supportFragmentManager, "SelectCurrencyDialog")
                        }
        ))
    }

    companion object {
        /**
         * Adds no extras, so extra_open_settings reads as false and settings is not opened on
         * start.
         */
        fun createIntent(context: Context) = Intent(context, HomeActivity::class.java)
    }
}
