/*
 * Runs a screen where the user enters first name, last name, birthdate and BVN, and forwards every
 * field change and tap to an injected BvnVerificationPresenter. The presenter answers through
 * observables that toggle the toolbar's verify item, open a date picker, fill in the birthdate,
 * set or clear per-field errors and report the outcome. The Dagger component from build must be
 * injected in onCreate before the presenter or analytics are touched. On success the activity
 * returns RESULT_OK with a verified flag, and leaving by back or the close icon returns
 * RESULT_CANCELED. UserIdProvider, handed to the component, reads an optional user id from the
 * launching intent.
 */
package com.qualarel.kingspay.view.payment.bvnverification

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.BvnAction
import com.qualarel.kingspay.analytics.BvnAnalytics
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.helpers.IntercomHelper
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.menuItemClicks
import com.qualarel.kingspay.tools.extensions.textChanges
import com.qualarel.kingspay.util.helper.AnalyticsLogger
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.InfoDialogFragment
import com.qualarel.kingspay.view.home_old.HomeOldActivity
import com.qualarel.kingspay.view.payment.numericpad.SharedErrorHandler
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.view.clicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DialogErrorHandler
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_bvn_verification.*
import org.funktionale.option.Option
import java.text.SimpleDateFormat
import java.util.Calendar

class BvnVerificationActivity : BaseActivity() {

    companion object {
        /**
         * Builds a plain explicit intent with no action or extras, so UserIdProvider yields None
         * for activities started this way.
         */
        fun createIntent(context: Context): Intent = Intent(context, BvnVerificationActivity::class.java)
    }

    /**
     * Lazy because bvn_verification_content is a synthetic view lookup that only resolves once
     * setContentView has run; the first use comes from errorObservable, which is subscribed after
     * the layout is set. Each error goes to a view-group handler and to a snackbar whose text is
     * resolved from the error through resources.
     */
    private val errorManager: ErrorDisplayManager<AppError> by lazy {
        ErrorDisplayManager(
            listOf(
                ViewGroupErrorHandler(bvn_verification_content),
                SnackbarErrorHandler(
                    textErrorHandler = MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                    view = bvn_verification_content
                )
            )
        )
    }

    /**
     * Shows userStateObservable errors as a dialog with the wrong-user title and message. Its
     * callback closes this screen and opens HomeOldActivity, so the user leaves the flow instead
     * of retrying.
     */
    val wrongUserErrorManager: ErrorDisplayManager<AppError> by lazy {
        ErrorDisplayManager(
            listOf(
                DialogErrorHandler(
                    SharedErrorHandler::class.java,
                    getString(R.string.bvn_verification_wrong_user_error_title),
                    getString(R.string.bvn_verification_wrong_user_error_message),
                    this
                ) {
                    finish()
                    startActivity(HomeOldActivity.createIntent(this))
                }
            )
        )
    }

    @Inject
    lateinit var intercomHelper: IntercomHelper

    @Inject
    lateinit var presenter: BvnVerificationPresenter

    @Inject
    lateinit var analytics: com.amplitude.api.AmplitudeClient

    /**
     * Builds the component from this activity, the application-wide component and a
     * UserIdProvider. onCreate casts the result to BvnVerificationComponent to inject fields, so
     * the generated component must implement that interface.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent =
        DaggerBvnVerificationComponent.builder()
            .setBvnModule(ActivityModule(this))
            .setAppComponent(App.component(application))
            .setActivityModule(UserIdProvider(this))
            .build()

    /**
     * Marks the result as cancelled before the default back handling finishes the activity. The
     * toolbar close icon also routes here, so both exits report RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bvn_verification)
        (activityComponent as BvnVerificationComponent).inject(this)
        // The inject call above fills the lateinit presenter, analytics and intercomHelper fields.
        // Reading any of them before that call throws UninitializedPropertyAccessException.
        AnalyticsLogger.logAnalytics(analytics, BvnAnalytics(BvnAction.StartVerification))
        val contentView = window.decorView.findViewById<View>(android.R.id.content)
        val toolbar = findViewById<Toolbar>(R.id.bvn_verification_toolbar)
        // The menu and close icon are added directly on this Toolbar, and its menu and navigation
        // clicks are observed below rather than through activity callbacks.
        toolbar.run {
            inflateMenu(R.menu.bvn_verification_menu)
            setNavigationIcon(R.drawable.ic_close_white_24dp)
        }
        val verifyItem = toolbar.menu.findItem(R.id.verify)
        val birthdate = findViewById<EditText>(R.id.bvn_verification_birthdate)
        val firstName = findViewById<EditText>(R.id.bvn_verification_first_name)
        val lastName = findViewById<EditText>(R.id.bvn_verification_last_name)
        val bvn = findViewById<EditText>(R.id.bvn_verification_bvn)
        val birthdateLayout = findViewById<TextInputLayout>(R.id.bvn_verification_birthdate_layout)
        val firstNameLayout = findViewById<TextInputLayout>(R.id.bvn_verification_first_name_layout)
        val lastNameLayout = findViewById<TextInputLayout>(R.id.bvn_verification_last_name_layout)
        val bvnLayout = findViewById<TextInputLayout>(R.id.bvn_verification_bvn_layout)

        // Every subscription for the screen is bundled into one CompositeDisposable passed to
        // destroyDisposables, including the disposable returned by presenter.connect().
        destroyDisposables.set(
            CompositeDisposable(
                presenter.connect(),
                findViewById<Button>(R.id.bvn_verification_bvn_help).debouncedClicks().subscribe {
                    InfoDialogFragment.newInstance(
                        title = getString(R.string.bvn_verification_bvn),
                        message = getString(R.string.bvn_verification_bvn_help),
                        okText = getString(R.string.ok_got_it)
                    ).show(supportFragmentManager, null)
                },
                presenter.enableObservable.subscribe { verifyItem.isEnabled = it },
                toolbar.menuItemClicks(R.id.verify).subscribe {
                    presenter.verifyClicks.subscribe()
                    verifyItem.isEnabled = false
                    KeyboardUtils.hideKeyboard(this@BvnVerificationActivity)
                },
                toolbar.navigationClicks().subscribe { onBackPressed() },
                findViewById<TextView>(R.id.bvn_verification_birthdate).clicks().subscribe {
                    // A tap on the birthdate field only notifies the presenter; the picker opens
                    // when birthdateObservable emits.
                    presenter.birthdateClicks.subscribe()
                },
                presenter.birthdateObservable.subscribe { birthdate ->
                    val date = if (birthdate.isEmpty()) Calendar.getInstance().time else birthdate.get()
                    val cal = Calendar.getInstance()
                    cal.time = date
                    // The listener's monthOfYear is zero-based like Calendar.MONTH, so it passes
                    // through unchanged: picking 5 March 1990 gives year 1990, monthOfYear 2 and
                    // dayOfMonth 5. The new Calendar keeps the current time of day, so the Date
                    // sent to setBirthdate carries that hour and minute. Setting maxDate to now
                    // blocks future dates. birthdateState then writes the date back as dd-MM-yyyy,
                    // for example 05-03-1990; a None leaves the text as it is.
                    DatePickerDialog(
                        this@BvnVerificationActivity,
                        R.style.InfoDialog,
                        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                            presenter.setBirthdate(
                                Calendar.getInstance().apply {
                                    set(Calendar.YEAR, year)
                                    set(Calendar.MONTH, monthOfYear)
                                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                }.time
                            ).subscribe()
                        },
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(
                            Calendar.DAY_OF_MONTH
                        )
                    ).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
                },
                presenter.birthdateState.subscribe { option ->
                    option.map { date ->
                        birthdate.setText(SimpleDateFormat("dd-MM-yyyy").format(date))
                    }
                },
                firstName.textChanges().flatMapSingle {
                    // Every text change is handed to the presenter. flatMapSingle subscribes to
                    // each returned Single, so setFirstName runs once per change, and the same
                    // holds for the last name and BVN below.
                    presenter.setFirstName(it)
                }.subscribe(),
                lastName.textChanges().flatMapSingle {
                    presenter.setLastName(it)
                }.subscribe(),
                bvn.textChanges().flatMapSingle {
                    presenter.setBvn(it)
                }.subscribe(),

                presenter.bvnIncorrectObservable.subscribe { errorOption: Option<AppError> ->

                    val text = errorOption.fold({ null }, {
                        // Any Some shows this one fixed message, whichever AppError it holds. A
                        // None maps to null, which clears the layout's error. The name and
                        // birthdate handlers below follow the same rule.
                        getString(R.string.bvn_verification_bvn_error)
                    })

                    bvnLayout.error = text
                },

                presenter.firstNameIncorrectObservable.subscribe {
                    firstNameLayout.error =
                        it.fold({ null }, { getString(R.string.bvn_verification_first_name_error) })
                },
                presenter.lastNameIncorrectObservable.subscribe {
                    lastNameLayout.error =
                        it.fold({ null }, { getString(R.string.bvn_verification_last_name_error) })
                },
                presenter.birthdateIncorrectObservable.subscribe {
                    birthdateLayout.error =
                        it.fold({ null }, { getString(R.string.bvn_verification_birthdate_error) })
                },
                presenter.verifiedObservable.subscribe {
                    // Logs success, then gives the caller RESULT_OK with extra_is_verified set to
                    // true before finishing.
                    AnalyticsLogger.logAnalytics(analytics, BvnAnalytics(BvnAction.Success))
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply { putExtra("extra_is_verified", true) }
                    )
                    finish()
                },
                presenter.verificationFailedObservable.subscribe {
                    // A failed verification is only logged; this handler changes nothing on
                    // screen.
                    AnalyticsLogger.logAnalytics(analytics, BvnAnalytics(BvnAction.Failed))
                },
                presenter.errorObservable.subscribe(errorManager::showOptionError),
                presenter.validationFailedObservable.subscribe {
                    // After a validation failure the support link is shown, and nothing here hides
                    // it again. Tapping it opens the Intercom messenger.
                    bvn_verification_contact_support_layout.visibility = View.VISIBLE
                },
                bvn_verification_contact_support.debouncedClicks().subscribe {
                    intercomHelper.openMessenger()
                },
                presenter.userStateObservable.subscribe(wrongUserErrorManager::showOptionError)
            )
        )
    }

    class UserIdProvider(private val activity: BvnVerificationActivity) {
        /**
         * Returns Some with the extra_user_id extra only when the launching intent carries the
         * action string checked here. Intents from createIntent have no action, so they give None.
         */
        fun getUserIdOption(): Option<String> =
            if (activity.intent.action == "com.qualarel.kingspay.VERIFY_BVN")
                Option.Some(activity.intent.getStringExtra("extra_user_id"))
            else Option.None
    }
}
