/*
 * Shows the amount-entry step of a payment: a numeric pad, a recipient header, a currency chooser
 * and a next button, all wired to a presenter taken from a Dagger component. setup builds that
 * component and injects the fragment, so it must run before onViewCreated, which reads component.
 * onViewCreated passes pad input and clicks to the presenter and renders the presenter's streams
 * of amount text, currency, recipient details, errors and navigation events. The payment id
 * travels from newInstance through the arguments bundle into PaymentArguments.
 */
package com.qualarel.kingspay.view.payment.amount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.helpers.ImageLoader
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.payment.PaymentComponent
import com.qualarel.kingspay.view.payment.PaymentFlowHelper
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentView
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import com.qualarel.kingspay.view.settings.SelectCurrencyDialog
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_enter_amount_numeric_pad.*
import kotlinx.android.synthetic.main.fragment_enter_amount_numeric_pad.view.*
import org.funktionale.option.Option

class AmountNumericFragment : BaseFragment() {

    /**
     * The object graph this fragment reads from: the stepper view, the presenter and Picasso, plus
     * the injection entry point called in setup.
     */
    interface AmountComponent {
        fun stepper(): PaymentView
        fun presenter(): AmountNumericPresenter
        fun inject(amountFragment: AmountNumericFragment)
        fun picasso(): Picasso
    }

    /**
     * Resolves the payment view and payment id as soon as it is built, so the fragment must
     * already hold its arguments, as newInstance sets them.
     */
    class PaymentArguments(private val paymentAmountFragment: AmountNumericFragment) {
        val paymentId: String
        val paymentStep: PaymentView

        init {
            this.paymentStep = PaymentFlowHelper.getPaymentView(paymentAmountFragment)
            val arguments = paymentAmountFragment.arguments
            // A missing arguments bundle or a missing id throws here, so the fragment must be
            // created through newInstance.
            this.paymentId = arguments?.getString(PAYMENT_ID_KEY)!!
        }
    }

    /**
     * Assigned only in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var component: AmountComponent

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The parent cast fails with ClassCastException unless the activity component is a
        // PaymentComponent.
        this.component = DaggerAmountNumericComponent.builder()

            .setDaggerModule(FragmentModule(this))
            .setFragmentModule(PaymentArguments(this))
            .setModule(PaymentViewFactory(this.activity!!))
            .setParentComponent(baseActivityComponent as PaymentComponent)
            .build()

        // Injection needs the built component, so it follows build.
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 is handled here; any other code goes to the base class.
        if (requestCode != 0) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            // After an OK result the presenter's check runs again; the Single is subscribed
            // without keeping its disposable.
            component.presenter().checkEmailAgainSingle().subscribe()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_enter_amount_numeric_pad, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Setup stepper ───────────────────────────────────────────────────
        component.stepper().setStepEnabled(PaymentStep.AMOUNT, true)
        // The stepper is reset each time the view is created: no summary, title or subtitle, and
        // progress at 1.
        component.stepper().showSummary(Option.None)
        // Needs an attached context; context!! throws otherwise.
        component.stepper().setBackgroundColor(
            ContextCompat.getColor(context!!, R.color.background_primary_light_color)
        )
        component.stepper().showTitle(Option.None)
        component.stepper().showSubtitle(Option.None)
        component.stepper().setProgress(1f)

        // Typed amounts leave the pad through validatedOutput and go to the presenter, while
        // initialAmountSingle pushes a starting amount back into the pad.
        val numericPad = NumericKeyboardHelper(
            fragment_enter_amount_keyboard,
            maxDigits = 7,
            allowLeadingZero = true,
        )

        // The amount text gets a minimum width of two thirds of the screen, so a 1080 px wide
        // display gives 720 px.
        fragment_enter_amount_text.setMinWidthToResize(resources.displayMetrics.widthPixels / 1.5f)

        val errorHandler = SnackbarErrorHandler(
            object : MessageFormatter<AppError> {
                // Turns an AppError into text through ErrorMessages and this fragment's resources;
                // the snackbar is attached to the content view.
                override fun format(appError: AppError): String = ErrorMessages.getErrorMessage(appError, this@AmountNumericFragment.resources)
            },
            view.fragment_enter_amount_content
        )

        // The manager holds only the snackbar handler, so next-step errors from
        // goNextErrorObservable appear as snackbars.
        val errorDisplayManager = ErrorDisplayManager(listOf(errorHandler))

        // A chosen currency goes straight to the presenter; a cancelled dialog leaves the current
        // currency unchanged.
        val dialogListener = object : SelectCurrencyDialog.SelectCurrencyListener {
            override fun onCurrencySelected(currency: Currency) {
                component.presenter().onCurrencySelected(currency)
            }

            override fun onSelectionCancelled() {}
        }

        // Every subscription made for this view goes into one CompositeDisposable handed to
        // destroyDisposables, so they can be disposed together.
        with(destroyDisposables) {
            set(
                CompositeDisposable(
                    numericPad.validatedOutput().subscribe(component.presenter()::setAmountAndAvailability),
                    component.presenter().isAmountValidObservable.subscribe { isEnabled ->
                        fragment_enter_amount_next_button?.let {
                            // The safe call skips the update when the button lookup yields null.
                            it.isEnabled = isEnabled
                        }
                    },
                    component.presenter().initialAmountSingle.subscribe(numericPad::pushAmount),
                    component.presenter().errorObservable.subscribe { currencies ->
                        val fragment = SelectCurrencyDialog.newInstance(currencies)
                            .setListener(dialogListener)
                        // Each value from errorObservable is passed as the currency list of a new
                        // dialog; it needs an attached activity, since activity!! throws
                        // otherwise.
                        fragment.show(activity!!.supportFragmentManager, "SelectCurrencyDialog")
                    },
                    component.presenter().currencySymbolObservable.subscribe { symbol ->
                        fragment_enter_amount_currency_text.text = symbol
                    },
                    component.presenter().currencyObservable.subscribe { code ->
                        fragment_enter_amount_currency_change_text.text = code
                    },
                    component.presenter().goNextResultObservable.subscribe {
                        // A successful next step closes the stepper rather than moving to another
                        // screen of this fragment.
                        component.stepper().close()
                    },
                    component.presenter().amountStringObservable.subscribe { amount ->
                        fragment_enter_amount_text.text = amount
                    },
                    component.presenter().goNextErrorObservable.subscribe(errorDisplayManager::showOptionError),
                    component.presenter().goToBeginObservable.subscribe {
                        // On goToBeginObservable the toast uses the application context, so it
                        // stays valid while the activity finishes on the next line.
                        with(activity!!) {
                            val context = applicationContext
                            Toast.makeText(context, R.string.transaction_flow_something_went_wrong, Toast.LENGTH_LONG).show()
                            // Ends the activity through PaymentResultHelper after the user has
                            // been told something went wrong.
                            PaymentResultHelper.finishWithTransaction(this)
                        }
                    },
                    fragment_enter_amount_next_button
                        .debouncedClicks()
                        .subscribe { component.presenter().onNextClicked() },
                    fragment_enter_amount_currency_change_button
                        .debouncedClicks()
                        .subscribe { component.presenter().onCheckEmailAgain() },
                    component.presenter().getRecipientNameAndFlag()
                        .subscribe { pair ->
                            ImageLoader.loadImage(
                                component.picasso(),
                                fragment_enter_amount_payment_header.avatar,
                                R.dimen.transaction_avatar_size,
                                pair.component1(),
                                pair.component2()
                            )
                        },
                    component.presenter().getRecipientName().subscribe { title ->
                        fragment_enter_amount_payment_header.title.text = title
                    },
                    component.presenter().getRecipientSubtitle().subscribe { subtitle ->
                        with(fragment_enter_amount_payment_header.subtitle) {
                            text = subtitle
                            // A null or empty subtitle hides the line, and any other text shows
                            // it.
                            setIsVisible(!subtitle.isNullOrEmpty())
                        }
                    },
                    component.presenter().getRecipientNote().subscribe { description ->
                        with(fragment_enter_amount_payment_header.description) {
                            text = description
                            // The note follows the same rule: it is visible only when the text is
                            // non-empty.
                            setIsVisible(!description.isNullOrEmpty())
                        }
                    },
                    fragment_enter_amount_next_button
                        .debouncedClicks()
                        .subscribe { component.presenter().onNextClicked() },
                    fragment_enter_amount_currency_change_button
                        .debouncedClicks()
                        .subscribe { component.presenter().onCheckEmailAgain() },
                    component.presenter().subscription()
                )
            )
        }

        with(fragment_enter_amount_payment_header) {
            // This runs after every subscription above, so it applies after any note value
            // delivered while subscribing.
            description.setGone()
        }
    }

    companion object {

        /**
         * Key shared by newInstance, which writes the id, and PaymentArguments, which reads it.
         */
        private const val PAYMENT_ID_KEY = "payment_id"

        /**
         * The id is placed in the arguments bundle rather than a field, so the fragment framework
         * keeps it whenever it recreates the fragment.
         */
        fun newInstance(paymentId: String): AmountNumericFragment {
            val arguments = Bundle()
            arguments.putString(PAYMENT_ID_KEY, paymentId)
            val fragment = AmountNumericFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
