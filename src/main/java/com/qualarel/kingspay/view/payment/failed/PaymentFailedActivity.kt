/*
 * Shows the result screen for a payment that did not go through. It reads a failure code, an
 * optional error message, a transaction id and a payment id from the launching intent, and builds
 * its component from them. It then fills the header, the amount and the reason text from presenter
 * observables. User actions flow out through the same subscriptions: done goes to the presenter,
 * retry and toolbar navigation close the screen, and the support card opens the messenger. When
 * the presenter emits a new payment request, a failure event is logged before the transaction is
 * handed to PaymentResultHelper.
 */
package com.qualarel.kingspay.view.payment.failed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources.*
import com.qualarel.kingspay.analytics.AnalyticsCardType
import com.qualarel.kingspay.analytics.AnalyticsRecipient
import com.qualarel.kingspay.analytics.AnalyticsTransactionType
import com.qualarel.kingspay.analytics.FailedPaymentAnalytics
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.helpers.IntercomHelper
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setVisible
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.helper.CollapsingHeaderHelper
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.kingschat.kingspay.R
import com.squareup.picasso.Picasso
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import io.reactivex.Observable
import javax.inject.Inject
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import androidx.appcompat.widget.Toolbar
import io.reactivex.disposables.CompositeDisposable

class PaymentFailedActivity : BaseActivity() {
    /**
     * These lateinit fields are filled by injectActivity in onCreate, and reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var intercomHelper: IntercomHelper
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var presenter: PaymentFailedPresenter
    @Inject lateinit var analytics: com.amplitude.api.AmplitudeClient

    /**
     * Picks Institution or User from the recipient's runtime type, and Interswitch or Stripe from
     * the payment service, so any service other than INTERSWITCH is reported as Stripe. Amount and
     * fee are required: the !! throws NullPointerException if either is null.
     */
    private fun buildFailedPaymentEvent(paymentData: PaymentData, reason: String?, failedReason: String?, transactionError: Option<String>): FailedPaymentAnalytics{
        val recipientType = if(paymentData.recipient is Institution) AnalyticsRecipient.Institution else AnalyticsRecipient.User
        val cardType = if(paymentData.paymentService == PaymentService.INTERSWITCH) AnalyticsCardType.Interswitch  else AnalyticsCardType.Stripe
        return FailedPaymentAnalytics(
            recipientType,
            cardType,
            amount = paymentData.amount!!,
            currency = transactionError.getOrElse { "" },
            fees =  paymentData.fee!!,
            transactionId =  failedReason,
            reason = reason,
            transactionType = AnalyticsTransactionType.None
        )
    }

    /**
     * PaymentIdReader is created here from this activity, so the payment-id extra is read, and
     * must already be present, when the component is built.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return PaymentFailedComponent.builder()
                .setModule(ActivityModule(this))
                .setPaymentModule(PaymentViewFactory(this))
                .setActivityModule(PaymentIdReader(this))
                .setAppComponent(App.getComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_failed)

        // A missing extra defaults to 0, so an intent without a reason is treated as the
        // no-internet case.
        val failedReasonResId = intent.getIntExtra(EXTRA_FAILED_REASON, 0)
        val errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG)
        val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)

        // The cast relies on build returning a PaymentFailedComponent. Injection must happen here,
        // before the subscriptions below touch presenter, intercomHelper or analytics.
        val component = activityComponent as PaymentFailedComponent
        component.injectActivity(this)

        // 0 = no internet connection, 1 = transaction failed
        if(failedReasonResId == 0) {
            findViewById<TextView>(activity_payment_failed_reason_text).text = getString(R.string.payment_failed_reason_description_no_internet_connection)
        } else if(failedReasonResId == 1) {
            // For example, createIntent(ctx, "Card declined", "tx-1", id) gives reason 1 and a
            // non-empty message, so the reason text reads "Card declined". With a null or empty
            // message, the generic transaction-failed string is shown instead. A code other than 0
            // or 1 leaves the layout's text unchanged.
            if(!errorMsg.isNullOrEmpty()){
                findViewById<TextView>(activity_payment_failed_reason_text).text = errorMsg
            } else {
                findViewById<TextView>(activity_payment_failed_reason_text).text = getString(R.string.payment_failed_reason_description_transaction_failed)
            }
        }

        CollapsingHeaderHelper.setup(
                headerContent = findViewById(activity_payment_failed_header_content),
                headerImage = findViewById(activity_payment_failed_header_image),
                appBarLayout = findViewById(activity_payment_failed_app_bar_layout),
                toolbar = findViewById(activity_payment_failed_toolbar),
                bottomLayout = findViewById(activity_payment_failed_bottom_layout),
                scrollView = findViewById(activity_payment_failed_scroll_view))

        // Every subscription is gathered into one CompositeDisposable handed to
        // destroyDisposables, so they can all be disposed together.
        destroyDisposables.set(CompositeDisposable(
                findViewById<MaterialButton>(activity_payment_failed_button_done)
                        .debouncedClicks()
                        .subscribe { presenter.onCancelClick() },
                presenter.paymentIdObservable
                        .subscribe {
                            // An emission on the payment id stream closes the screen without
                            // logging any analytics event.
                            finish()
                        },
                presenter.startNewPaymentObservable.subscribe { it: Pair<PaymentData,Option<Currency>> ->
                    val currency = it.second
                    // An empty currency Option stays None; otherwise the currency's lowerCaseName
                    // is passed along. The event is logged before the transaction id is handed to
                    // PaymentResultHelper.
                    analytics.logAnalytics(buildFailedPaymentEvent(it.first, errorMsg, transactionId,
                            if (currency.isEmpty()) Option.None else Option.Some(currency.get().lowerCaseName)))
                    PaymentResultHelper.finishWithTransaction(this, transactionId ?: "")
                },
                Observable.merge(findViewById<Toolbar>(activity_payment_failed_toolbar).navigationClicks(),
                        findViewById<MaterialButton>(activity_payment_failed_button_retry)
                                .debouncedClicks())
                        .subscribe {
                            // Retry does not restart a payment from here; like toolbar navigation,
                            // it only finishes this activity.
                            finish()
                        },
                findViewById<MaterialCardView>(activity_payment_failed_contact_support)
                        .debouncedClicks()
                        .subscribe {intercomHelper.openMessenger() },
                presenter.getTotalText().subscribe {
                    // The amount field is made visible only when a total text arrives.
                    findViewById<TextView>(activity_payment_failed_amount_value)
                            .setVisible()
                    findViewById<TextView>(activity_payment_failed_amount_value).text = it
                },
                presenter.getRecipientSubtitle().subscribe {
                    findViewById<TextView>(activity_payment_failed_header_info_subtitle)
                            .text = it

                },
                presenter.getRecipientNameAndFlag().subscribe { (name, isInstitution) ->
                    ImageLoader.loadImage(component.picasso(), findViewById(activity_payment_failed_header_info_avatar),
                            R.dimen.payment_result_avatar_size,
                            name,
                            isInstitution)
                },
                presenter.getRecipientNote().subscribe {
                    findViewById<TextView>(activity_payment_failed_header_info_description)
                            .text = it

                },
                presenter.getRecipientName().subscribe {

                    findViewById<TextView>(activity_payment_failed_header_info_title)
                            .text = it

                }))

    }


    class PaymentIdReader(activity: Activity) {
        /**
         * Throws NullPointerException if the activity has no intent or the payment-id extra is
         * absent; both public createIntent overloads always supply it.
         */
        val paymentId = activity.intent?.getStringExtra(EXTRA_PAYMENT_ID)!!
    }
    companion object {
        /**
         * This private builder is shared by both public overloads; reason is the 0 or 1 code that
         * onCreate branches on.
         */
        private fun createIntent(context: Context, reason: Int, errorMsg: String?, transactionId: String?, paymentId: String) = Intent(context, PaymentFailedActivity::class.java)
                .putExtra(EXTRA_FAILED_REASON, reason).putExtra(EXTRA_ERROR_MSG, errorMsg)
                .putExtra(EXTRA_TRANSACTION_ID, transactionId)
                .putExtra(EXTRA_PAYMENT_ID, paymentId)
        /**
         * Reason 0 is the no-internet case, sent with no message and no transaction id.
         */
        fun createIntent(context: Context, paymentId: String) =
                createIntent(context = context, reason = 0, errorMsg = null, transactionId = null, paymentId = paymentId)

        /**
         * These extra keys are shared by createIntent and by the readers in onCreate and
         * PaymentIdReader.
         */
        const val EXTRA_FAILED_REASON = "EXTRA_FAILED_REASON"
        const val EXTRA_ERROR_MSG = "EXTRA_ERROR_MSG"
        const val EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID"

        /**
         * Reason 1 means the transaction failed; a null or empty errorMsg falls back to the
         * generic failure text.
         */
        fun createIntent(context: Context, errorMsg: String?, transactionId: String?, paymentId: String) =
                createIntent(context = context, reason = 1, errorMsg = errorMsg, transactionId = transactionId, paymentId = paymentId)
        const val EXTRA_PAYMENT_ID = "extra_payment_id"
    }
}
