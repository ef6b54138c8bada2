/*
 * Shows the post-payment screen, filling it from a presenter and handing off either to a
 * card-saving dialog or to the payment flow's confirmation finish. createIntent writes the intent
 * extras; IntentArguments reads them back while build() assembles the Dagger component, and
 * onCreate reads the transaction id. onCreate injects the presenter and analytics client through
 * that component before subscribing to any presenter observable. Each subscription writes
 * presenter output into one view or reacts to a navigation event. All of them share one
 * CompositeDisposable stored in destroyDisposables.
 */
package com.qualarel.kingspay.view.payment.success

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.amplitude.api.AmplitudeClient
import com.qualarel.kingspay.App
import com.qualarel.kingspay.analytics.AnalyticsCardType
import com.qualarel.kingspay.analytics.AnalyticsRecipient
import com.qualarel.kingspay.analytics.AnalyticsTransactionType
import com.qualarel.kingspay.analytics.SuccessPaymentAnalytics
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.tools.extensions.setVisible
import com.qualarel.kingspay.util.helper.CollapsingHeaderHelper
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.qualarel.kingspay.view.payment.addcard.AddCardInterswitchPostTransactionDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class PaymentSuccessfulActivity : BaseActivity() {

    /**
     * Reads the extras that createIntent writes when the component is built. addingCard falls back
     * to false, and cardDataToSave becomes None when the extra is absent or is not a
     * CardDataToSave.
     */
    class IntentArguments(private val activity: Activity) {
        val addingCard: Boolean = activity.intent.getBooleanExtra(ADDING_CARD_EXTRA, false)
        val cardDataToSave: Option<CardDataToSave> =
                (activity.intent.getSerializableExtra(CARD_DATA_TO_SAVE_EXTRA)
                        as? CardDataToSave).toOption()
        /**
         * The non-null assertion throws if the intent has no payment id, so the activity has to be
         * started with an intent made by createIntent.
         */
        val paymentId: String = activity.intent?.getStringExtra(PAYMENT_ID)!!
    }

    /**
     * Set by component.injectActivity in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: PaymentSuccessfulPresenter
    @Inject lateinit var analytics: AmplitudeClient

    /**
     * IntentArguments reads the intent as soon as it is constructed here, so the extras must
     * already be on the intent when the component is built.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        val component = DaggerPaymentSuccessComponent.builder()
                .activityModule(ActivityModule(this))
                .paymentActivityComponent(PaymentViewFactory(this))
                .intentArguments(IntentArguments(this))
                .appComponent(App.getComponent(application))
                .build()

        return component
    }

    /**
     * Replaces the default finish with the presenter's back handling, the same handler the toolbar
     * navigation and the done button use.
     */
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    /**
     * Maps payment data to the analytics event. An Institution recipient gives
     * AnalyticsRecipient.Institution and any other recipient gives User; only INTERSWITCH maps to
     * the Interswitch card type and every other service counts as Stripe. A None currency becomes
     * "". For example, INTERSWITCH with no profile currency gives cardType Interswitch and
     * currency "". A null amount or fee throws.
     */
    private fun buildPaymentEvent(paymentData: PaymentData, transactionId: String, profileCurrency: Option<String>): SuccessPaymentAnalytics {
        return SuccessPaymentAnalytics(
                recipient = if (paymentData.recipient is Institution) AnalyticsRecipient.Institution else AnalyticsRecipient.User,
                cardType = when (paymentData.paymentService) {
                    PaymentService.INTERSWITCH -> AnalyticsCardType.Interswitch
                    else -> AnalyticsCardType.Stripe
                },
                amount = paymentData.amount!!,
                currency = profileCurrency.getOrElse { "" },
                fee = paymentData.fee!!,
                transactionId = transactionId,
                transactionType = AnalyticsTransactionType.None
        )
    }

    companion object {

        /**
         * These keys are shared by createIntent, IntentArguments and onCreate. A change on one
         * side only would make the reads find nothing.
         */
        private const val TRANSACTION_ID_EXTRA = "EXTRA_TRANSACTION_ID"
        private const val PAYMENT_ID = "extra_payment_id"
        private const val ADDING_CARD_EXTRA = "extra_adding_card"
        private const val CARD_DATA_TO_SAVE_EXTRA = "extra_card_data_to_save"
        private const val BASE_TAG = "PaymentSuccessfulActivity"

        fun createIntent(context: Context, transactionId: String, addingCard: Boolean,
                         cardDataToSave: Option<CardDataToSave>, paymentId: String): Intent {
            val intent = Intent(context, PaymentSuccessfulActivity::class.java)
                    .putExtra(TRANSACTION_ID_EXTRA, transactionId)
                    .putExtra(PAYMENT_ID, paymentId)
                    .putExtra(ADDING_CARD_EXTRA, addingCard)
            // The card extra is written only when the Option is defined, which is why
            // IntentArguments maps a missing extra to None.
            if (cardDataToSave.isDefined()) {
                intent.putExtra(CARD_DATA_TO_SAVE_EXTRA, cardDataToSave.get())
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_successful)

        // Throws if the extras or the transaction id are missing. The id is reused for the receipt
        // text, the analytics event and finishWithConfirmation.
        val transactionId = intent.extras!!.getString(TRANSACTION_ID_EXTRA)!!
        // The cast relies on activityComponent holding the PaymentSuccessComponent that build()
        // returned. Injection has to come before the presenter subscriptions below.
        val component = activityComponent as PaymentSuccessComponent
        component.injectActivity(this)
        findViewById<TextView>(R.id.activity_payment_successful_receipt_number_text)
                .text = transactionId

        CollapsingHeaderHelper.setup(
                headerContent = findViewById<LinearLayout>(R.id.activity_payment_successful_header_content),
                headerImage = findViewById<ImageView>(R.id.activity_payment_successful_header_image),
                appBarLayout = findViewById<AppBarLayout>(R.id.activity_payment_successful_app_bar_layout),
                toolbar = findViewById<Toolbar>(R.id.activity_payment_successful_toolbar),
                bottomLayout = findViewById<FrameLayout>(R.id.activity_payment_successful_bottom_layout),
                scrollView = findViewById<NestedScrollView>(R.id.activity_payment_successful_scroll_view)
        )


        // Besides the view bindings, this set merges toolbar navigation clicks and debounced
        // done-button clicks into presenter.onBackClick. An emission from paymentIdObservable
        // finishes the activity.
        destroyDisposables.set(CompositeDisposable(
                presenter.getAmountText().subscribe {
                    findViewById<TextView>(R.id.activity_payment_successful_amount_text)
                            .text = it
                },
                presenter.getFeeText().subscribe {
                    findViewById<TextView>(R.id.activity_payment_successful_amount_fee_text)
                            .text = getString(R.string.checkout_plus_fee, it)
                },
                presenter.getTotalText().subscribe {
                    // The total is written to two views, and the amount value view is made visible
                    // before it gets its text.
                    findViewById<TextView>(R.id.activity_payment_success_amount_value)
                            .setVisible()
                    findViewById<TextView>(R.id.activity_payment_success_amount_value)
                            .text = it
                    findViewById<TextView>(R.id.activity_payment_successful_total_text)
                            .text = it
                },
                presenter.getHasAmount().subscribe {
                    // The fee line and the total row are shown or hidden together by the same
                    // flag. Safe calls skip either view if the layout lacks it.
                    findViewById<TextView>(R.id.activity_payment_successful_amount_fee_text)
                            ?.setIsVisible(it)
                    findViewById<LinearLayout>(R.id.activity_payment_successful_total_layout)
                            ?.setIsVisible(it)
                },
                presenter.getPaymentNote().subscribe {
                    findViewById<TextView>(R.id.activity_payment_successful_for_text).text = it
                },
                presenter.getRecipientDetails().subscribe {
                    findViewById<TextView>(R.id.activity_payment_successful_send_to)?.text = it
                },
                presenter.getHasPaymentMethod().subscribe {
                    findViewById<LinearLayout>(R.id.activity_payment_successful_send_to_layout)
                            ?.setIsVisible(it)
                },
                presenter.getPaymentMethodIconAndName().subscribe {
                    // The pair holds a drawable resource id and the label for the payment method.
                    val idRes = it.first
                    val text = it.second

                    findViewById<ImageView>(R.id.activity_payment_successful_method_icon)
                            .setImageResource(idRes)
                    findViewById<TextView>(R.id.activity_payment_successful_method_text)
                            .text = text
                },
                presenter.getRecipientSubtitle().subscribe {
                    findViewById<TextView>(R.id.activity_payment_success_header_info_subtitle)
                            .text = it
                },
                presenter.getRecipientNameAndFlag().subscribe {
                    // The pair holds the photo and an institution flag. Both go to ImageLoader
                    // with the component's Picasso instance at the result avatar size.
                    val userPhoto = it.first
                    val isInstitution = it.second

                    findViewById<ImageView>(R.id.activity_payment_success_header_info_avatar)
                            .let { imageView ->
                                ImageLoader.loadImage(component.picasso(), imageView,
                                        R.dimen.payment_result_avatar_size, userPhoto, isInstitution)
                            }
                },
                presenter.getRecipientNote().subscribe {
                    findViewById<TextView>(R.id.activity_payment_success_header_info_description)
                            .text = it
                },
                presenter.getRecipientName().subscribe {
                    findViewById<TextView>(R.id.activity_payment_success_header_info_title)
                            .text = it
                },
                Observable.merge(
                        findViewById<Toolbar>(R.id.activity_payment_successful_toolbar).navigationClicks(),
                        findViewById<MaterialButton>(R.id.activity_payment_successful_button_done)
                                .debouncedClicks())
                        .subscribe { presenter.onBackClick() },
                presenter.paymentIdObservable.subscribe { finish() },
                presenter.startNewPaymentObservable().subscribe {
                    // The pair holds the payment data and an optional selected currency, which is
                    // reduced to its lower-case name. The analytics event is logged before
                    // finishWithConfirmation leaves the screen; with no currency the event carries
                    // "".
                    val currency = it.second
                    val paymentData = it.first
                    val profileCurrency = currency.map { selected -> selected.lowerCaseName }
                    analytics.logAnalytics(buildPaymentEvent(paymentData, transactionId, profileCurrency))
                    PaymentResultHelper.finishWithConfirmation(this, transactionId)

                },

                presenter.cardDataToSaveObservable.subscribe {
                    // The triple is passed to newInstance in the order first, third, second. The
                    // dialog is added under BASE_TAG and the transaction is committed.
                    supportFragmentManager
                            .beginTransaction()
                            .let { fragmentTransaction ->
                                fragmentTransaction
                                        .add(AddCardInterswitchPostTransactionDialogFragment.newInstance(
                                                it.first, it.third, it.second), BASE_TAG)
                                fragmentTransaction.commit()
                            }
                }
        ))
    }
}
