/*
 * Shows the contact list for a payment and moves the user to the next payment screen. onCreate
 * injects the Dagger graph, then wires the presenter's streams to the recycler adapter and two
 * error displays, and wires toolbar, search and button clicks back into the presenter or into
 * screen launches. Choosing a recipient opens PaymentActivity with request code 1, and the
 * non-KingsChat button opens NonKcUserActivity with code 2; onActivityResult routes both results.
 * ContactsModule reads the payment id from the launching intent, so the activity must be started
 * with an intent from createIntent.
 */
package com.qualarel.kingspay.view.payment.contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.dagger.activity.ActivityScope
import com.qualarel.kingspay.tools.extensions.menuItemClicks
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.tools.rx.ManagersConsumer
import com.qualarel.kingspay.util.helper.AnalyticsLogger
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.instanttransfer.NonKcUserActivity
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import com.qualarel.kingspay.widget.PaymentProgressView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TextErrorViewFactory
import com.obrenia.errorhandler.ViewGroupErrorHandler
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_contacts_list.contacts_list_root_view

class ContactsActivity : BaseActivity() {
    private lateinit var searchView: EditText
    private var toolbarTitle: View? = null

    @Inject
    lateinit var analytics: AmplitudeClient

    @Inject
    lateinit var presenter: ContactsPresenter

    /**
     * Built lazily because contacts_list_root_view exists only after setContentView; it pairs a
     * view-group handler with an inline text error view and receives the presenter's contactsError
     * stream.
     */
    private val contactsErrorManager by lazy {
        val handlers = mutableListOf<ErrorHandler<AppError>>()
        handlers.add(ViewGroupErrorHandler(contacts_list_root_view))


        val formatter = object : MessageFormatter<AppError> {
            override fun format(error: AppError): String {
                return ErrorMessages.getErrorMessage(error, resources)
            }
        }
        handlers.add(TextErrorViewFactory(formatter, contacts_list_root_view))
        ErrorDisplayManager(handlers)
    }

    /**
     * Same shape as contactsErrorManager, but its second handler is a snackbar, and it receives
     * the presenter's userError stream.
     */
    private val recipientErrorManager by lazy {
        val handlers = mutableListOf<ErrorHandler<AppError>>()
        handlers.add(ViewGroupErrorHandler(contacts_list_root_view))
        val formatter = object : MessageFormatter<AppError> {
            override fun format(error: AppError): String {
                return ErrorMessages.getErrorMessage(error, resources)
            }
        }
        handlers.add(SnackbarErrorHandler(formatter, contacts_list_root_view))
        ErrorDisplayManager(handlers)
    }

    /**
     * Constructing ContactsModule here reads the intent's payment id at once, so a missing extra
     * fails while the graph is being built.
     */
    override fun build(bundle: Bundle?): ActivityComponent = DaggerContactsComponent.builder()
            .setActivityModule(ActivityModule(this))
            .setContactsModule(ContactsModule(this))
            .setAppComponent(App.getComponent(application))
            .build()

    /**
     * Results from code 2 feed OutBankData to the presenter only when the result is OK and carries
     * extras; every other code, including 1 from PaymentActivity, goes to PaymentResultHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2 is the request code used when opening the non-KingsChat-user screen
        if (requestCode == 2) {
            val extras = data?.extras
            if (resultCode == Activity.RESULT_OK && extras != null) {
                // The extras must hold this key, because a null lookup cannot pass the non-null
                // cast to OutBankData.
                val outBankData = extras.getSerializable("extra_out_bank_data") as OutBankData

                presenter.pushOutBankData(outBankData)
            }
        } else {
            PaymentResultHelper.handleResult(this, resultCode, data)
        }
    }

    /**
     * [searchActive] - flag indicating whether search is active
     */
    private fun setSearchActive(searchActive: Boolean): Boolean {
        // Returns true only when the visibility actually changed. For example, if search is shown
        // and Back is pressed, the second branch hides it and returns true, so the activity stays
        // open.
        if (searchActive && searchView.visibility == View.GONE) {
            searchView.visibility = View.VISIBLE
            toolbarTitle?.visibility = View.GONE
            findViewById<View>(R.id.contacts_search).visibility = View.GONE
            searchView.requestFocus()
            KeyboardUtils.toggleKeyboard(this)
            return true
        }
        if (!searchActive && searchView.visibility == View.VISIBLE) {
            KeyboardUtils.hideKeyboard(this)
            toolbarTitle?.visibility = View.VISIBLE
            findViewById<View>(R.id.contacts_search).visibility = View.VISIBLE
            searchView.visibility = View.GONE
            // Clearing the query makes the presenter show the full list again once the search
            // field is hidden.
            presenter.pushQuery("")
            return true
        }
        return false
    }

    /**
     * Back first closes an open search, and it leaves the screen only when search was already
     * closed.
     */
    override fun onBackPressed() {
        if (!setSearchActive(false)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_list)
        // The cast holds because build returns a DaggerContactsComponent; injection must run
        // before the presenter or analytics fields are read.
        val component = activityComponent as ContactsComponent
        component.inject(this)

        toolbarTitle = findViewById(R.id.contacts_list_toolbar_title)
        searchView = findViewById(R.id.contacts_list_toolbar_search)

        val recycler = findViewById<RecyclerView>(R.id.contacts_list_recycler)
        val toolbar = findViewById<Toolbar>(R.id.contacts_list_toolbar)

        toolbar.inflateMenu(R.menu.contacts_menu)

        (findViewById<View>(R.id.contacts_list_steps) as PaymentProgressView).setStep(0)

        val linearLayoutManager = LinearLayoutManager(this)
        recycler.layoutManager = linearLayoutManager
        // The same scheduler object is the adapter and also subscribes to contactItems below, so
        // items pushed by the presenter reach the recycler directly.
        recycler.adapter = component.scheduler

        // All subscriptions are grouped in one CompositeDisposable so they can be released
        // together through destroyDisposables.
        destroyDisposables.set(CompositeDisposable(
                presenter.contactsError.subscribe(contactsErrorManager::showOptionError),
                presenter.userError.subscribe(recipientErrorManager::showOptionError),
                presenter.contactItems.subscribe(component.scheduler),
                presenter.openRecipientViewObservable().subscribe {
                    // Request code 1 falls into the else branch of onActivityResult, which hands
                    // the outcome to PaymentResultHelper.
                    startActivityForResult(
                            PaymentActivity.createIntent(
                                    context = this,
                                    paymentId = it,
                                    paymentType = PaymentType.TRANSFER_INSTITUTION,
                                    startingStep = PaymentStep.AMOUNT),
                            1)
                },
                toolbar.navigationClicks().subscribe { onBackPressed() },
                findViewById<TextView>(R.id.contacts_list_non_kc_user)
                        .clicks()
                        .doOnNext {
                            // doOnNext logs the analytics event before the subscriber launches the
                            // screen, so every click is recorded first.
                            AnalyticsLogger.logAnalytics(analytics,
                                    currentScreen(ScreensAnalytics.NonKcUser, component.title))

                        }
                        .subscribe {
                            startActivityForResult(
                                    NonKcUserActivity.newIntent(this),
                                    2)
                        },
                searchView.textChanges().subscribe(presenter::pushQuery),
                toolbar.menuItemClicks(R.id.contacts_search).subscribe { setSearchActive(true) },
                presenter.requestPaymentInfo().subscribe {
                    // Any emission from requestPaymentInfo ends this screen through
                    // PaymentResultHelper.finishWithTransaction.
                    PaymentResultHelper.finishWithTransaction(this)
                }
        ))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, including the return from a screen launched by this activity,
        // so the list reflects any changes made there.
        presenter.refreshContacts()
    }

    @Module
    class ContactsModule(private val activity: Activity) {
        /**
         * The !! throws when the activity was started without the payment id extra; createIntent
         * always sets it.
         */
        private val paymentId = activity.intent?.getStringExtra(ContactsActivity.EXTRA_PAYMENT_ID)!!

        @Provides
        @ActivityScope
        fun createPresenterTexts(): ContactsPresenter.AndroidProvider {
            // Supplies the two empty-state texts the presenter needs, one for a search with no
            // matches and one for no contacts at all, without giving it access to resources.
            return object : ContactsPresenter.AndroidProvider {
                override fun getNoMatchesText(): String =
                        activity.getString(R.string.contacts_list_empty_search_text)

                override fun getNoContactsText(): String =
                        activity.getString(R.string.contacts_list_empty_text)

            }
        }

        /**
         * The adapter dispatches to the contact, header and empty-item delegates given in this
         * list.
         */
        @Provides
        @ActivityScope
        fun createAdapter(contactHolderManager: ContactItemDelegate, headerHolderManager: HeaderItemDelegate,
                          emptyHolderManager: EmptyItemDelegate): ManagersConsumer
                = ManagersConsumer(listOf(contactHolderManager, headerHolderManager,
                emptyHolderManager))

        /**
         * Not activity-scoped, but it always returns the single id read when the module was built.
         */
        @Provides
        fun providePaymentId(): String = paymentId
    }

    companion object {
        private const val EXTRA_PAYMENT_ID = "payment_id"

        /**
         * The only shown way to build a launch intent that carries the payment id ContactsModule
         * requires.
         */
        fun createIntent(context: Context, paymentId: String): Intent {
            return Intent(context, ContactsActivity::class.java)
                    .putExtra(EXTRA_PAYMENT_ID, paymentId)
        }
    }
}
