/*
 * Collects a one-time code on a numeric keyboard and returns it to the caller. The component built
 * in build is given an OtpActivityViews. That object exposes the keyboard helper, the button click
 * streams and the transaction id, which match the OtpPresenter constructor. onCreate injects the
 * presenter and subscribes to each of its streams to update the code text, the resend widgets and
 * the next button. When a code is submitted, the activity sets RESULT_OK with the code under
 * EXTRA_OTP and finishes. Callers should start it through createIntent so that the transaction id
 * extra is present.
 */
package com.qualarel.kingspay.view.payment.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setInvisible
import com.qualarel.kingspay.tools.extensions.setIsEnabled
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import com.qualarel.kingspay.widget.NumericKeyboard
import com.google.android.material.button.MaterialButton
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayHandler
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import com.jakewharton.rxbinding3.appcompat.navigationClicks

class EnterOtpActivity : BaseActivity() {
    @Inject
    lateinit var presenter: OtpPresenter

    /**
     * Lazy, so findViewById runs only on first use, which happens inside a subscription after
     * setContentView. Errors are given to a handler on the keyboard view and to a snackbar on the
     * root coordinator layout.
     */
    private val errorManager by lazy {
        ErrorDisplayManager(listOf<ErrorDisplayHandler<AppError>>(
                ViewGroupErrorHandler(
                    findViewById<NumericKeyboard>(IdResources.activity_enter_otp_keyboard)
                ),
                SnackbarErrorHandler(MessageFormatter<AppError> { error ->
                    KeyboardUtils.hideKeyboard(this@EnterOtpActivity)
                    ErrorMessages.getErrorMessage(error, resources)
                }, view = findViewById<CoordinatorLayout>(IdResources.activity_enter_otp_root_view))
        ))
    }


    /**
     * Builds the component that onCreate casts to OtpComponent, linking it to the application-wide
     * component.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return OtpComponentImpl.builder()
            .appModule(ActivityModule(this))
            .activityModule(OtpActivityViews(this))
            .appComponent(App.getComponent(application)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_otp)
        (activityComponent as OtpComponent).inject(this)

        // All subscriptions are held in one CompositeDisposable through destroyDisposables, so
        // they can be disposed together.
        destroyDisposables.set(CompositeDisposable(
            findViewById<Toolbar>(IdResources.activity_enter_otp_toolbar).navigationClicks().subscribe { finish() },
            presenter.otpTextObservable.subscribe { findViewById<TextView>(IdResources.activity_enter_otp_text).text = it },
            presenter.resendErrorObservable.subscribe { errorManager.show(it) },
            presenter.resendSuccessObservable.subscribe { findViewById<TextView>(IdResources.activity_enter_otp_resend_success).setIsVisible(true) },
            presenter.resendEnabledObservable.subscribe {
                // A true value shows the countdown text and hides the resend layout; false does
                // the reverse.
                findViewById<TextView>(IdResources.activity_enter_otp_resend_timer).setIsVisible(it)
                findViewById<LinearLayout>(IdResources.activity_enter_otp_resend_layout).setIsVisible(!it)
                // Clears any earlier resend success message on every change of state, including
                // the first one.
                findViewById<TextView>(IdResources.activity_enter_otp_resend_success).setInvisible()
            },
            presenter.resendTimerObservable.subscribe {
                // Picks the plural form for the remaining count, for example 45 gives the text for
                // 45 seconds; the Long is narrowed to Int.
                findViewById<TextView>(IdResources.activity_enter_otp_resend_timer).text =
                    resources.getQuantityString(com.kingschat.kingspay.R.plurals.time_second, it.toInt(), it.toInt())
            },
            presenter.nextEnabledObservable.subscribe { findViewById<MaterialButton>(IdResources.activity_enter_otp_next_button).setIsEnabled(it) },
            presenter.otpSubmitObservable.subscribe {
                // The caller reads the submitted code from the result intent under EXTRA_OTP.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_OTP, it))
                finish()
            }
        ))
    }

    class OtpActivityViews constructor(private val activity: Activity) {

        /**
         * Starts empty and caps input at 7 digits, which is the upper bound of the presenter's
         * accepted 6 to 7 characters.
         */
        fun createKeyboardHelper(): NumericKeyboardHelper =
            NumericKeyboardHelper(
                activity.findViewById(IdResources.activity_enter_otp_keyboard),
                defaultValue = "",
                maxDigits = 7
            )

        /**
         * share() lets several subscribers use one upstream subscription to the button clicks.
         */
        fun nextButtonClicks(): Observable<Unit> =
            activity.findViewById<MaterialButton>(IdResources.activity_enter_otp_next_button)
                .debouncedClicks().share()

        fun resendButtonClicks(): Observable<Unit> =
            activity.findViewById<TextView>(IdResources.activity_enter_otp_resend_button)
                .debouncedClicks().share()

        /**
         * Reads the id that createIntent stored, so the activity depends on being launched with
         * that extra.
         */
        fun getTransactionId(): String = activity.intent.getStringExtra(EXTRA_TRANSACTION_ID)

    }

    companion object {
        const val EXTRA_OTP = "otp"
        const val EXTRA_TRANSACTION_ID = "transactionId"

        /**
         * Builds the launch intent with the transaction id that OtpActivityViews later reads back.
         */
        fun createIntent(context: Context, transactionId: String): Intent = Intent(context, EnterOtpActivity::class.java).let {
            it.putExtra(EXTRA_TRANSACTION_ID, transactionId)
        }
    }
}
