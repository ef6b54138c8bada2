/*
 * Runs the checkout confirmation screen of a payment: it shows recipient, amount, fee and
 * payment-method data, drives the pay button, and hands each extra verification step to a separate
 * activity. setup builds a Dagger component from the fragment arguments, and that component must
 * exist before onViewCreated or onActivityResult run. onViewCreated subscribes every presenter
 * stream and click stream into one CompositeDisposable held by a SerialDisposable, which
 * onDestroyView clears. Request types from the presenter start child activities with fixed request
 * codes. onActivityResult maps those codes back to presenter calls, after first offering each
 * result to Stripe.
 */
package com.qualarel.kingspay.view.payment.confirmation

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.qualarel.kingspay.analytics.BvnAction
import com.qualarel.kingspay.analytics.BvnAnalytics
import com.qualarel.kingspay.analytics.CurrentScreen
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.helpers.AppLauncher
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.helpers.PaymentRequest
import com.qualarel.kingspay.helpers.RequestType
import com.qualarel.kingspay.helpers.TdsRequestData
import com.qualarel.kingspay.helpers.TimeLockActiveError
import com.qualarel.kingspay.helpers.UnifiedPaymentsData
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.util.RetryPlaceholderErrorHandler
import com.qualarel.kingspay.util.helper.DialogHelper
import com.qualarel.kingspay.util.helper.logAnalytics
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.qualarel.kingspay.view.payment.PaymentFlowHelper
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentView
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.qualarel.kingspay.view.payment.StringResources
import com.qualarel.kingspay.view.payment.UnifiedPaymentActivity
import com.qualarel.kingspay.view.payment.amount.AmountFormatter
import com.qualarel.kingspay.view.payment.bvnverification.BvnVerificationActivity
import com.qualarel.kingspay.view.payment.card.SelectPaymentMethodActivity
import com.qualarel.kingspay.view.payment.confirmation.timelock.TimeLockDialog
import com.qualarel.kingspay.view.payment.cvv.EnterCvvActivity
import com.qualarel.kingspay.view.payment.enteremail.EnterEmailActivity
import com.qualarel.kingspay.view.payment.failed.PaymentFailedActivity
import com.qualarel.kingspay.view.payment.otp.EnterOtpActivity
import com.qualarel.kingspay.view.payment.pending.PendingActivity
import com.qualarel.kingspay.view.payment.pin.EnterPinActivity
import com.qualarel.kingspay.view.payment.secure.InterswitchTdsActivity
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_payment_confirmation.*
import org.funktionale.option.Option
import kotlin.math.abs
import kotlin.math.max
import androidx.transition.AutoTransition

class PaymentConfirmationFragment : BaseFragment() {

    companion object Factory {
        /**
         * Stores the payment id and the adding-card flag under the two keys that PaymentArgs reads
         * back in its init block. The keys must stay identical on both sides: a missing
         * "payment_id" makes PaymentArgs throw, while a missing flag silently reads as false.
         */
        fun newInstance(paymentId: String, addingCard: Boolean): Fragment =
                PaymentConfirmationFragment().apply {
                    arguments = Bundle()
                            .apply {
                                putBoolean("extra_adding_card", addingCard)
                                putString("payment_id", paymentId)
                            }
                }
    }

    /**
     * Assigned only in setup; any access before that throws UninitializedPropertyAccessException,
     * so onViewCreated and onActivityResult rely on setup having run first.
     */
    lateinit var component: PaymentConfirmationComponent
    /**
     * Holds at most one disposable at a time; setting a new one disposes the previous, so the
     * single CompositeDisposable from onViewCreated can be swapped out in one call.
     */
    private val disposables = SerialDisposable()

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // PaymentArgs reads the fragment arguments while it is constructed here, and activity!!
        // throws if the fragment is not attached when setup runs.
        component = DaggerPaymentConfirmationComponent.builder()
                .appDependency(fragmentModule)
                .appComponent(baseActivityComponent)
                .module(PaymentArgs(activity!!, this))
                .paymentModule(PaymentViewFactory(activity!!))
                .build()
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_payment_confirmation, container, false)

    override fun onDestroyView() {
        // Disposes every subscription made in onViewCreated before the views go away, so no
        // presenter emission or debounced click can reach a view that has been destroyed.
        disposables.set(Disposables.empty())
        super.onDestroyView()
    }

    /**
     * Each request code below must match the code passed to startActivityForResult in
     * onViewCreated or displayUnifiedPaymentLockTimeError; codes not listed go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stripe's onPaymentResult returns true when it recognises the result as its own. In that
        // case the callback has already handled it, and the codes below are skipped.
        if (onStripeActivityResult(requestCode, resultCode, data)) {
            return
        }
        when (requestCode) {
            // pin entry
            0 -> when {
                resultCode == Activity.RESULT_OK -> {
                    // An OK result must carry extras with a "pin" string; otherwise the non-null
                    // assertions throw. Every non-OK result, such as a cancel, goes to the
                    // presenter's common fallback call instead.
                    val args = data!!.extras!!
                    val pin = args.getString("pin")
                    component.presenter.onPinEntered(pin!!)
                }
                else -> component.presenter.onKingsChatRequested()
            }
            // cvv entry
            6 -> when {
                resultCode == Activity.RESULT_OK -> {
                    // Same contract as the PIN case: an OK result needs a "cvv" extra.
                    val args = data!!.extras!!
                    val cvv = args.getString("cvv")
                    component.presenter.onCvvEntered(cvv!!)
                }
                else -> component.presenter.onKingsChatRequested()
            }
            // otp entry
            1 -> when {
                resultCode == Activity.RESULT_OK -> {
                    // Same contract again: an OK result needs an "otp" extra, which is passed to
                    // the presenter.
                    val args = data!!.extras!!
                    val otp = args.getString("otp")
                    component.presenter.onOtpEntered(otp!!)
                }
                else -> component.presenter.onKingsChatRequested()
            }
            // payment failed screen
            3 -> {
                // The presenter is notified first, and then the raw result code and intent are
                // passed on to PaymentResultHelper, whatever the result code was.
                component.presenter.onKingsChatRequested()
                PaymentResultHelper.handleResult(activity!!, resultCode, data)
            }
            // 3D secure
            5 -> when {
                // The extras null-check guards only the bundle; if "result_transaction_id" is
                // absent, the non-null assertion still throws.
                resultCode == Activity.RESULT_OK && data?.extras != null -> {
                    val transactionId = data.extras!!.getString("result_transaction_id")!!
                    component.presenter.onTransactionIdUpdated(transactionId)
                }
                else -> component.presenter.onKingsChatRequested()
            }
            // BVN verification
            4 -> {
                // The presenter is always notified. For example, with RESULT_OK and
                // "extra_is_verified" set to true, onNextClicked then runs the same action as a
                // pay-button tap; with any other result nothing more happens.
                component.presenter.onKingsChatRequested()
                // A missing intent, or a missing "extra_is_verified" flag, counts as not verified.
                val isVerified = resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("extra_is_verified", false)
                if (isVerified) {
                    component.presenter.onNextClicked()
                }
            }
            // pending transaction
            2 -> when {
                // Only a successful pending result reaches the presenter; any other result code is
                // passed to the superclass.
                resultCode == Activity.RESULT_OK -> component.presenter.onPendingTransactionCompleted()
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            // payment method selection
            7 -> {
            }
            // email entry
            8 -> {
                // onRetryRequested runs only for RESULT_OK, while the fallback call on the next
                // line runs for every result code, after the retry.
                when (resultCode) {
                    Activity.RESULT_OK -> component.presenter.onRetryRequested()
                }
                component.presenter.onKingsChatRequested()
            }
            // unified payments
            9 -> when {
                // Same extras contract as the 3D secure case, but the id goes to
                // onTransactionIdReceived rather than onTransactionIdUpdated.
                resultCode == Activity.RESULT_OK && data?.extras != null -> {
                    val transactionId = data.extras!!.getString("result_transaction_id")!!
                    component.presenter.onTransactionIdReceived(transactionId)
                }
                else -> component.presenter.onKingsChatRequested()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onStripeActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            component.stripe.onPaymentResult(requestCode, data, StripeResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the host PaymentView to the checkout step. Progress 0 matches the fully expanded
        // app bar, and the offset listener set up later changes it from there.
        val paymentView = PaymentFlowHelper.getPaymentView(this)
        paymentView.setStepEnabled(PaymentStep.CHECKOUT, true)
        paymentView.showSummary(Option.None)
        paymentView.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background_primary_light_color))
        paymentView.showTitle(Option.None)
        paymentView.setProgress(0f)

        // Four display managers are built, each feeding the root layout to ViewGroupErrorHandler
        // plus a second handler. The first two show a snackbar on the root, the third shows a
        // placeholder in the error container whose retry button calls onCloseClicked, and the
        // fourth anchors its snackbar to the pay-button layout. Each one consumes one presenter
        // error stream further down.
        val errorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(fragment_payment_confirmation_root_layout),
                SnackbarErrorHandler(MessageFormatter { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, fragment_payment_confirmation_root_layout)
        ))
        val secondaryErrorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(fragment_payment_confirmation_root_layout),
                SnackbarErrorHandler(MessageFormatter { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, fragment_payment_confirmation_root_layout)
        ))
        val paymentDataErrorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(fragment_payment_confirmation_root_layout),
                RetryPlaceholderErrorHandler(MessageFormatter { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, fragment_payment_confirmation_error_container, retryClick = {
                    component.presenter.onCloseClicked()
                })
        ))
        val payButtonErrorManager = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(fragment_payment_confirmation_root_layout),
                SnackbarErrorHandler(MessageFormatter { error ->
                    ErrorMessages.getErrorMessage(error, resources)
                }, fragment_payment_confirmation_next_button_layout)
        ))

        // Everything subscribed below is collected into one CompositeDisposable, so the whole set
        // is disposed at once, either in onDestroyView or when the SerialDisposable receives a
        // replacement.
        disposables.set(CompositeDisposable(
                component.paymentDataPresenter.getRecipientNameAndFlag().subscribe(Consumer {
                    // Passes both elements of the emitted pair straight through to ImageLoader,
                    // together with the avatar dimension resource.
                    ImageLoader.loadImage(component.picasso, fragment_payment_confirmation_payment_header.avatar, R.dimen.confirmation_avatar_size, it.first, it.second)
                }),
                component.paymentDataPresenter.getRecipientName().subscribe(Consumer {
                    fragment_payment_confirmation_payment_header.title.text = it
                    paymentView.showTitle(Option.Some(it))
                }),
                component.paymentDataPresenter.getRecipientSubtitle().subscribe(Consumer {
                    fragment_payment_confirmation_payment_header.subtitle.text = it
                    // The subtitle view is hidden for null or empty text, but the host PaymentView
                    // still receives Some(it) even when the value is empty.
                    fragment_payment_confirmation_payment_header.subtitle.setIsVisible(it != null && it.isNotEmpty())
                    paymentView.showSubtitle(Option.Some(it))
                }),
                component.paymentDataPresenter.getRecipientNote().subscribe(Consumer {
                    fragment_payment_confirmation_payment_header.description.text = it
                    fragment_payment_confirmation_payment_header.description.setIsVisible(it != null && it.isNotEmpty())
                }),
                component.paymentDataPresenter.getTotalText().subscribe(Consumer {
                    // These safe calls skip the update when a synthetic view lookup yields null,
                    // instead of throwing.
                    fragment_payment_confirmation_header_amount_and_currency_text?.text = it
                    fragment_payment_confirmation_total?.text = it
                    // For example, if the total text is emitted, the pay button label is built by
                    // inserting that same text into the button_pay_amount string resource.
                    fragment_payment_confirmation_pay_button?.text = getString(R.string.button_pay_amount, it)
                }),
                component.paymentDataPresenter.getAmountText().subscribe(Consumer {
                    fragment_payment_confirmation_amount?.text = it
                }),
                component.paymentDataPresenter.getFeeText().subscribe(Consumer {
                    fragment_payment_confirmation_fee?.text = getString(R.string.checkout_plus_fee, it)
                }),
                component.paymentDataPresenter.getHasAmount().subscribe(Consumer {
                    // The fee line and the total row share one visibility flag, so both are hidden
                    // when there is no amount.
                    fragment_payment_confirmation_fee?.setIsVisible(it)
                    fragment_payment_confirmation_total_layout?.setIsVisible(it)
                }),
                component.paymentDataPresenter.getRecipientDetails().subscribe(Consumer {
                    fragment_payment_confirmation_send_to?.text = it
                }),
                component.paymentDataPresenter.getHasPaymentMethod().subscribe(Consumer {
                    fragment_payment_confirmation_send_to_layout?.setIsVisible(it)
                }),
                component.paymentDataPresenter.getPaymentNote().subscribe(Consumer {
                    fragment_payment_confirmation_title_for?.text = it
                }),
                component.paymentDataPresenter.getPaymentMethodIconAndName().subscribe(Consumer { (paymentMethodIcon, paymentMethodName) ->
                    fragment_payment_confirmation_payment_method_icon.setImageResource(paymentMethodIcon)
                    fragment_payment_confirmation_payment_method_name.text = paymentMethodName
                }),
                component.presenter.paymentMethodSelectedObservable.subscribe(Consumer {
                    // A selected method is shown in the primary style; when no method is selected,
                    // the placeholder name is shown in secondary italic.
                    val textAppearance = when {
                        it -> R.style.TextAppearance_Primary
                        else -> R.style.TextAppearance_Secondary_Italic
                    }
                    // The context-free setTextAppearance overload exists only from API 23; older
                    // versions need the deprecated overload that takes a context.
                    if (Build.VERSION.SDK_INT >= 23) {
                        fragment_payment_confirmation_payment_method_name.setTextAppearance(textAppearance)
                    } else {
                        fragment_payment_confirmation_payment_method_name.setTextAppearance(context!!, textAppearance)
                    }
                    fragment_payment_confirmation_change_payment_method_button.text = when {
                        it -> getString(R.string.button_change)
                        else -> getString(R.string.button_add_new)
                    }
                }),
                component.presenter.changePaymentMethodVisibleObservable.subscribe(Consumer {
                    fragment_payment_confirmation_change_payment_method_button.setIsVisible(it)
                }),
                fragment_payment_confirmation_change_payment_method_button.debouncedClicks().subscribe(Consumer {
                    // This starts the activity through the host activity rather than the fragment,
                    // so result code 7 is delivered to the activity's onActivityResult.
                    activity!!.startActivityForResult(SelectPaymentMethodActivity.createIntent(activity!!, component.paymentId), 7)
                }),
                component.presenter.interswitchObservable.subscribe(Consumer {
                    // GONE removes the SMS instructions from the layout entirely, so the content
                    // below them moves up.
                    fragment_payment_confirmation_sms_instructions.visibility = when (it) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                }),
                component.presenter.contentVisibleObservable.subscribe(Consumer {
                    // Animates the visibility changes below. INVISIBLE, rather than GONE, keeps
                    // the scroll view and header measured, so the layout-change listener still
                    // sees real heights.
                    TransitionManager.beginDelayedTransition(fragment_payment_confirmation_root_layout, AutoTransition())
                    fragment_payment_confirmation_header_amount_and_currency.setIsVisible(it)
                    fragment_payment_confirmation_scrollview.visibility = when (it) {
                        true -> View.VISIBLE
                        false -> View.INVISIBLE
                    }
                    fragment_payment_confirmation_header_content.visibility = when (it) {
                        true -> View.VISIBLE
                        false -> View.INVISIBLE
                    }
                }),
                component.presenter.layoutVisibleObservable.subscribe(OrientationListener()),
                component.presenter.paymentSuccessObservable.subscribe(Consumer {
                    // Ends the flow through PaymentResultHelper on success.
                    PaymentResultHelper.finishWithTransaction(activity!!)
                }),
                component.presenter.openAppObservable.subscribe(Consumer {
                    AppLauncher.openApp(activity!!)
                }),
                component.presenter.payButtonEnabledStateObservable.subscribe(Consumer {
                    fragment_payment_confirmation_pay_button.isEnabled = it
                }),
                fragment_payment_confirmation_pay_button.debouncedClicks().subscribe(Consumer {
                    component.presenter.onNextClicked()
                }),
                component.presenter.resendEmailSuccessObservable.subscribe(Consumer {
                    Snackbar.make(fragment_payment_confirmation_root_layout, R.string.payment_confirmation_email_sent, Snackbar.LENGTH_SHORT).show()
                }),
                component.presenter.cardDataObservable.doOnNext {
                    // Logs the success screen with the second element of the emitted pair before
                    // ConfirmationConsumer receives the same value.
                    logAnalytics(component.analytics, currentScreen(ScreensAnalytics.PaymentSuccessful, it.second))
                }.subscribe(ConfirmationConsumer(this)),
                component.presenter.requestTypeObservable.subscribe(Consumer { requestTypeProvider ->
                    val requestType = requestTypeProvider.requestType
                    // Known request types map to named analytics screens; any other type is logged
                    // under its enum name.
                    logAnalytics(component.analytics, when (requestTypeProvider.requestType) {
                        RequestType.PIN_REQUEST -> currentScreen(ScreensAnalytics.EnterPin, component.paymentId)
                        RequestType.OTP_REQUEST -> currentScreen(ScreensAnalytics.EnterOtp, component.paymentId)
                        RequestType.TDS_REQUEST -> currentScreen(ScreensAnalytics.EnterTds, component.paymentId)
                        RequestType.PENDING_REQUEST -> currentScreen(ScreensAnalytics.PendingTransaction, component.paymentId)
                        RequestType.CVV_REQUEST -> currentScreen(ScreensAnalytics.EnterCvv, component.paymentId)
                        RequestType.UNIFIED_PAYMENT_REQUEST -> currentScreen(ScreensAnalytics.UnifiedPayments, component.paymentId)
                        else -> CurrentScreen(requestTypeProvider.requestType.name, component.paymentId)
                    })
                    // PIN, pending and CVV requests are chosen by type alone. Every other request
                    // is chosen by its provider class, and an OTP request starts its screen only
                    // when the provider is a PaymentRequest; any other combination starts nothing.
                    when {
                        requestType == RequestType.PIN_REQUEST -> {
                            startActivityForResult(EnterPinActivity.createIntent(activity!!), 0)
                        }
                        requestType == RequestType.PENDING_REQUEST -> {
                            startActivityForResult(PendingActivity.createIntent(activity!!), 2)
                        }
                        requestType == RequestType.CVV_REQUEST -> {
                            startActivityForResult(EnterCvvActivity.createIntent(activity!!), 6)
                        }
                        else -> {
                            when (requestTypeProvider) {
                                is UnifiedPaymentsData -> {
                                    // The whole provider object is passed into the intent, so the
                                    // unified-payments screen receives the request data directly.
                                    startActivityForResult(UnifiedPaymentActivity.createIntent(activity!!, requestTypeProvider), 9)
                                }
                                is TdsRequestData -> {
                                    startActivityForResult(InterswitchTdsActivity.createIntent(activity!!, requestTypeProvider), 5)
                                }
                                else -> when {
                                    requestType == RequestType.OTP_REQUEST && requestTypeProvider is PaymentRequest -> {
                                        // The OTP screen receives the transaction id from the
                                        // PaymentRequest.
                                        startActivityForResult(EnterOtpActivity.createIntent(activity!!, requestTypeProvider.transactionId), 1)
                                    }
                                }
                            }
                        }
                    }

                }),
                component.presenter.errorObservable.subscribe(errorManager::showOptionError),
                component.presenter.secondaryErrorObservable.subscribe(secondaryErrorManager::showOptionError),
                component.presenter.paymentDataErrorObservable.subscribe(paymentDataErrorManager::showOptionError),
                component.presenter.payButtonErrorObservable.subscribe(payButtonErrorManager::showOptionError),
                component.presenter.paymentFailedObservable
                        .doOnNext {
                            // The failure is logged first; then the failed screen opens with
                            // request code 3, whose result comes back to onActivityResult.
                            logAnalytics(component.analytics, currentScreen(ScreensAnalytics.PaymentFailed, it))
                        }
                        .subscribe(Consumer {
                            startActivityForResult(PaymentFailedActivity.createIntent(activity!!, it), 3)
                        }),
                component.presenter.paymentDataObservable
                        .doOnNext {
                            logAnalytics(component.analytics, currentScreen(ScreensAnalytics.PaymentFailed, it.paymentId))
                        }
                        .subscribe(Consumer {
                            // This second failure stream carries a message, a transaction id and a
                            // payment id, and opens the same failed screen with the same request
                            // code.
                            startActivityForResult(PaymentFailedActivity.createIntent(activity!!, it.message, it.transactionId, it.paymentId), 3)
                        }),
                component.presenter.nonReusableCardObservable.subscribe(Consumer {
                    // The message is a hard-coded string rather than a string resource, so it is
                    // not localised.
                    Snackbar.make(fragment_payment_confirmation_root_layout, "This card is non reusable, please try other card", Snackbar.LENGTH_LONG).show()
                }),
                component.presenter.emailObservable.subscribe(Consumer { email ->
                    DialogHelper.showVerifyEmailDialog(activity!!, email, component.presenter.emailVerificationMessage)
                }),
                component.presenter.emailEnterObservable
                        .doOnNext { paymentId ->
                            logAnalytics(component.analytics, currentScreen(ScreensAnalytics.EnterEmail, paymentId))
                        }
                        .subscribe(Consumer {
                            // Request code 8 routes the result to the email branch of
                            // onActivityResult.
                            startActivityForResult(EnterEmailActivity.createIntent(requireContext()), 8)
                        }),
                component.presenter.bvnStatusObservable.subscribe(Consumer {
                    // True is logged as a verified BVN; false is logged as an unverified phone.
                    val action = if (it) {
                        BvnAction.BvnVerified
                    } else {
                        BvnAction.PhoneNotVerified
                    }
                    logAnalytics(component.analytics, BvnAnalytics(action))
                }),
                component.presenter.bvnVerificationObservable.subscribe(Consumer {
                    // Request code 4 leads, on a verified result, back to onNextClicked.
                    startActivityForResult(BvnVerificationActivity.createIntent(activity!!), 4)
                }),
                component.presenter.missingPhoneObservable.subscribe(Consumer {
                    // The dialog message is read from the presenter at the moment of emission.
                    DialogHelper.showMissingPhoneNumberDialog(activity!!, component.presenter.missingPhoneNumberMessage)
                }),
                component.presenter.clientSecretObservable.subscribe(Consumer { clientSecret ->
                    val confirmPaymentIntentParams = ConfirmPaymentIntentParams.create(clientSecret)
                    // Stripe is started from this fragment, so its result comes back through
                    // onActivityResult, where onStripeActivityResult handles it first.
                    component.stripe.confirmPayment(this, confirmPaymentIntentParams)
                }),
                component.presenter.timeLockObservable.subscribe(Consumer {
                    // The Option returned by the helper is ignored here.
                    displayUnifiedPaymentLockTimeError(it)
                }),
                component.presenter.observeEmailCheck()
        ))

        setupAppBarListener(paymentView)
        // Runs after each layout pass of the scroll view. For example, with content 1200 px, a
        // scroll view 1000 px tall and 300 px of collapsible app bar, the visible room is 700 px;
        // since 1200 > 700, scrolling is enabled.
        fragment_payment_confirmation_scrollview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Assumes the scroll view has one child at index 0, whose height is the full
                // content height.
                val contentHeight = fragment_payment_confirmation_scrollview.getChildAt(0).height
                val appBarHeight = fragment_payment_confirmation_app_bar_layout.totalScrollRange
                val scrollViewHeight = fragment_payment_confirmation_scrollview.height - appBarHeight
                applyScrollingEnabled(contentHeight > scrollViewHeight)
            }
        })
    }

    /**
     * Returns None and shows nothing for an empty Option. Otherwise it shows a TimeLockDialog for
     * the error's lockTime and returns Some(Unit).
     */
    private fun displayUnifiedPaymentLockTimeError(error: Option<TimeLockActiveError>): Option<Unit> =
            if (error.isEmpty()) {
                Option.None
            } else {
                val timeLockError = error.get()

                TimeLockDialog(
                        timeLockError.lockTime,
                        R.string.payment_confirmation_unified_payments_time_lock_title,
                        R.string.payment_confirmation_unified_payments_time_lock_description,
                        R.string.change_payment_method
                ) {
                    // The dialog action opens payment-method selection through the activity with
                    // code 7, the same path as the change-method button.
                    requireActivity().startActivityForResult(SelectPaymentMethodActivity.createIntent(requireActivity(), component.paymentId), 7)
                }.show(parentFragmentManager, PaymentConfirmationFragment::class.java.simpleName)

                Option.Some(Unit)
            }

    /**
     * Installs a new drag callback on every call, replacing the previous one, so dragging follows
     * the latest flag.
     */
    private fun applyScrollingEnabled(isScrollingEnabled: Boolean) {
        val params = fragment_payment_confirmation_app_bar_layout.layoutParams
        // The result is null when the app bar is not inside a CoordinatorLayout or has no
        // AppBarLayout.Behavior; in that case the drag rule is skipped, but nested scrolling is
        // still toggled.
        val behavior: AppBarLayout.Behavior? = (params as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return isScrollingEnabled
            }
        })

        fragment_payment_confirmation_scrollview.isNestedScrollingEnabled = isScrollingEnabled
        // With scrolling off, the app bar is expanded with animation so that it cannot stay
        // collapsed with nothing left to scroll.
        if (!isScrollingEnabled) fragment_payment_confirmation_app_bar_layout.setExpanded(true, true)
    }

    private fun setupAppBarListener(paymentView: PaymentView) {
        // Maps the app bar offset to header fading and scaling and to the host view's progress.
        // For example, an offset of -340 with a range of 400 gives progress 0.85, fade max(0, 1 -
        // 1.275) = 0, scale 0.5, and PaymentView progress (0.85 - 0.7) / 0.3 = 0.5.
        fragment_payment_confirmation_app_bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                val totalScrollRange = abs(verticalOffset).toFloat()
                val appBarTotalRange = fragment_payment_confirmation_app_bar_layout.totalScrollRange.toFloat()
                // A zero scroll range would divide by zero, so progress is pinned to 0 in that
                // case.
                val progress = if (appBarTotalRange == 0f) 0f else totalScrollRange / appBarTotalRange
                val fadeProgress = max(0f, 1f - progress * 1.5f) // fully faded out at 0.66f progress
                // Maps fade 1..0 linearly onto scale 1..0.5.
                val scaleProgress = fadeProgress / 2f + 0.5f // scales down to half size
                fragment_payment_confirmation_header_content.alpha = fadeProgress
                fragment_payment_confirmation_header_content.scaleX = scaleProgress
                fragment_payment_confirmation_header_content.scaleY = scaleProgress
                fragment_payment_confirmation_header_amount_and_currency.alpha = fadeProgress
                fragment_payment_confirmation_header_amount_and_currency.scaleX = scaleProgress
                fragment_payment_confirmation_header_amount_and_currency.scaleY = scaleProgress
                val progressRational = max(0f, progress - 0.7f) / 0.3f // visible when progress is in the range 0.7 .. 1
                paymentView.setProgress(progressRational)
                // The app bar is lifted only when fully collapsed and when there is a real range
                // to collapse.
                fragment_payment_confirmation_app_bar_layout.setLifted(progress == 1f && appBarTotalRange > 0)
            }
        })
    }

    /**
     * A visible layout locks the orientation to NOSENSOR, while false or null restores SENSOR. If
     * the fragment is detached, the safe call skips the change.
     */
    private inner class OrientationListener : Consumer<Boolean> {
        override fun accept(visible: Boolean?) {
            activity?.requestedOrientation = when (visible) {
                true -> ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    /**
     * Acts as the Dagger module for this screen and reads the fragment arguments once, at
     * construction in setup.
     */
    inner class PaymentArgs constructor(activity: Activity, fragment: Fragment) {
        private val paymentId: String
        private val isAddingCard: Boolean

        init {
            // arguments!! throws if the fragment was created without arguments; an absent flag
            // reads as false.
            isAddingCard = fragment.arguments!!.getBoolean("extra_adding_card")
            // The payment id is required; a missing "payment_id" key makes the non-null assertion
            // throw here.
            paymentId = fragment.arguments?.getString("payment_id")!!
        }

        @Provides
        fun providesPaymentId(): String = paymentId

        @Provides
        fun providesIsAddingCard(): Boolean = isAddingCard

        /**
         * Builds the PaymentDataPresenter from the injected dependencies, with the id from
         * providesPaymentId and the UI scheduler.
         */
        @Provides
        fun createPresenter(paymentsDao: PaymentsDao, currencyDaos: CurrencyDaos, amountAndroidProvider: AmountFormatter, paymentAndroidProvider: StringResources, paymentId: String, uiScheduler: Scheduler): PaymentDataPresenter =
                PaymentDataPresenter(paymentsDao, currencyDaos, amountAndroidProvider, paymentAndroidProvider, paymentId, uiScheduler)
    }

    /**
     * The members the fragment reads from the component after setup; the generated
     * DaggerPaymentConfirmationComponent built in setup supplies them.
     */
    interface PaymentConfirmationComponent {
        fun inject(fragment: PaymentConfirmationFragment)
        fun paymentResultHandler(): PaymentConfirmationPresenter
        val analytics: com.amplitude.api.AmplitudeClient
        val picasso: Picasso
        val paymentDataPresenter: PaymentDataPresenter
        val presenter: PaymentConfirmationPresenter
        val isAddingCard: Boolean
        val paymentId: String
        val stripe: Stripe
    }
}
