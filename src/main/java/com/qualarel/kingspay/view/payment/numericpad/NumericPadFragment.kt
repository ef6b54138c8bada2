/*
 * Shows an amount pad for starting a transfer and wires it to a presenter through Rx streams.
 * Keypad input goes through NumericKeyboardHelper into the presenter. The presenter's streams then
 * drive the shown amount, currency, Next button state, a recipient-choice bottom sheet, error
 * displays and the launch of contacts, QR reader or payment activities. Those launches use request
 * codes 1 or 2, whose results come back in onActivityResult. The injected fields are set only by
 * setup, so injection has to happen before onViewCreated subscribes to them. Every subscription is
 * collected into one composite held by a SerialDisposable and released in onDestroyView.
 */
package com.qualarel.kingspay.view.payment.numericpad

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.analytics.AnalyticsPaymentType
import com.qualarel.kingspay.analytics.AnalyticsPlace
import com.qualarel.kingspay.analytics.ScreensAnalytics
import com.qualarel.kingspay.analytics.StartTransferAnalytics
import com.qualarel.kingspay.analytics.currentScreen
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.qualarel.kingspay.util.helper.AnalyticsLogger
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.home_old.HomeOldComponent
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentResultHelper
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.contacts.ContactsActivity
import com.qualarel.kingspay.view.payment.qrcodereader.QrCodeReaderActivity
import com.qualarel.kingspay.view.settings.SelectCurrencyDialog
import com.qualarel.kingspay.widget.AutoResizeTextView
import com.qualarel.kingspay.widget.NumericKeyboard
import com.qualarel.kingspay.widget.SnackbarFactory
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.amplitude.api.AmplitudeClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.NotYetLoadedErrorHandler
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TypedDismissableHandler
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import org.funktionale.option.Option

/**
 * Implements SelectCurrencyListener so that every SelectCurrencyDialog opened here with
 * setTarget(this) reports its choice back to this fragment.
 */
class NumericPadFragment : BaseFragment(), SelectCurrencyDialog.SelectCurrencyListener {

    /**
     * Created in onViewCreated, either fresh or seeded from saved state, and reset after a
     * successful request-code-1 result so the next transfer starts from a blank amount.
     */
    lateinit var numericKeyboardHelper: NumericKeyboardHelper
    /**
     * Holds the single CompositeDisposable built in onViewCreated; setting a new value disposes
     * the previous one, which is how onDestroyView releases every subscription at once.
     */
    private val disposable = SerialDisposable()

    @Inject
    lateinit var presenter: NumericPadPresenter
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var analytics: AmplitudeClient
    @Inject
    lateinit var rxPermissions: com.tbruyelle.rxpermissions2.RxPermissions

    /**
     * Built in onViewCreated around the recipient chooser layout; it is shown on amount errors and
     * dismissed on success, on recipient errors and when the view is destroyed.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Lateinit and checked with isInitialized in onSaveInstanceState, because state can be saved
     * while no view has been created.
     */
    private lateinit var amount: AutoResizeTextView

    companion object {
        fun newInstance(): Fragment {
            return NumericPadFragment()
        }

        /**
         * Used as the fragment manager tag for currency dialogs opened in response to presenter
         * events; the dialog opened from the currency button uses a null tag instead.
         */
        private val paymentActivityName = PaymentActivity::class.java.canonicalName

    }

    /**
     * Builds the fragment's component from the activity component and two helpers bound to the
     * hosting activity, then injects the presenter, Picasso, the analytics client and
     * RxPermissions into this fragment.
     */
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The activity component is cast to HomeOldComponent, so this fragment can only be hosted
        // by an activity whose component implements that interface.
        NumericPadComponentImpl.builder()
                .setDependencies(fragmentModule)
                .setViewModule(NumericPadMessages(requireActivity()))
                .setStreamModule(DonateLinkHandler(requireActivity() as BaseActivity))
                .setHomeOldModule(baseActivityComponent as HomeOldComponent)
                .build()
                .inject(this)
    }

    /**
     * Forwards the currency picked in SelectCurrencyDialog to the presenter, which then
     * republishes the symbol and tag shown on screen.
     */
    override fun onCurrencySelected(currency: Currency) {
        presenter.selectCurrency(currency)
    }

    override fun onSelectionCancelled() {
        // Ignore
    }

    /**
     * Request code 2 passes every result code to PaymentResultHelper. Request code 1 with
     * RESULT_OK dismisses the sheet and resets the keypad. Any non-OK result with a code other
     * than 2 goes to super. An OK result with a code other than 1 or 2 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2: payment opened with focus on the amount step
        if (requestCode == 2) {
            PaymentResultHelper.handleBackResult(
                requireActivity(),
                resultCode,
                data
            )
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // 1: contacts, QR code reader or payment screen
                if (requestCode == 1) {
                    bottomSheetDialog.dismiss()
                    numericKeyboardHelper.reset()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_numeric_pad, container, false)
    }

    /**
     * Disposes the subscriptions first, so no stream callback can touch the view or the sheet
     * while they are being torn down.
     */
    override fun onDestroyView() {
        disposable.set(Disposables.empty())
        bottomSheetDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Saves the displayed amount text and the text view's size list. When no view exists, only an
     * empty amount is saved, and the missing size array is read back as an empty list in
     * onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::amount.isInitialized) {
            outState.putString("extras_saved_amount_value", amount.text.toString())
            outState.putFloatArray("extras_saved_amount_size_list", amount.getSizes().toFloatArray())
        } else {
            outState.putString("extras_saved_amount_value", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        amount = view.findViewById(R.id.numeric_pad_ammount)
        // Sets the text view's minimum resize width to half the screen width; on a 1080-pixel-wide
        // display that is 540f.
        amount.setMinWidthToResize(resources.displayMetrics.widthPixels / 2f)


        // On restore, the saved text becomes the helper's default value and empty input is
        // allowed, so a saved empty amount is accepted instead of being replaced.
        if (savedInstanceState != null) {
            val savedAmountValue = savedInstanceState.getString("extras_saved_amount_value")
            val listFromSaved = savedInstanceState.getFloatArray("extras_saved_amount_size_list")
                ?.toList() ?: emptyList()
            amount.setSize(listFromSaved)
            numericKeyboardHelper = NumericKeyboardHelper(
                numericKeyboard = requireView().findViewById(IdResources.numeric_pad_keyboard),
                defaultValue = savedAmountValue,
                allowEmptyInput = true
            )
        } else {
            numericKeyboardHelper = NumericKeyboardHelper(
                numericKeyboard = requireView().findViewById(IdResources.numeric_pad_keyboard),
            )
        }

        // Used only for transaction-start errors; both handlers attach to the numeric_pad_content
        // frame, one for the not-yet-loaded state and one showing a snackbar with the formatted
        // error message.
        val transactionErrorDisplay = ErrorDisplayManager(
            listOf(
                NotYetLoadedErrorHandler(requireView().findViewById<FrameLayout>(IdResources.numeric_pad_content)),
                SnackbarErrorHandler(
                    textErrorHandler = object : MessageFormatter<AppError> {
                        override fun format(error: AppError): String =
                            ErrorMessages.getErrorMessage(error, resources)
                    },
                    view = requireView().findViewById<FrameLayout>(IdResources.numeric_pad_content)
                )
            )
        )

        // Used for recipient-data errors; it lists the accepted-currencies and amount-limit
        // handlers before the generic snackbar handler, and all of them work on the
        // numeric_pad_content frame.
        val recipientErrorDisplay = ErrorDisplayManager<AppError>(
            listOf(
                NotYetLoadedErrorHandler(requireView().findViewById<FrameLayout>(IdResources.numeric_pad_content)),
                TypedDismissableHandler(
                    NumericPadPresenter.AcceptedCurrenciesError::class.java,
                    object :
                        TypedDismissableHandler.DismissibleFactory<NumericPadPresenter.AcceptedCurrenciesError> {
                        // For a currency mismatch, opens the currency picker prefilled with the
                        // error's accepted list, so the user can switch to a currency the
                        // recipient accepts.
                        override fun create(error: NumericPadPresenter.AcceptedCurrenciesError): TypedDismissableHandler.Dismissible {
                            SelectCurrencyDialog.newInstance(error.currencyWithAcceptedList)
                                .setTarget(this@NumericPadFragment)
                                .show(requireActivity().supportFragmentManager, paymentActivityName)
                            // The returned Dismissible does nothing, so dismissing this error
                            // leaves the dialog open.
                            return TypedDismissableHandler.Dismissible { }
                        }
                    }
                ),
                TypedDismissableHandler(
                    NumericPadPresenter.LimitAmountError::class.java,
                    object :
                        TypedDismissableHandler.DismissibleFactory<NumericPadPresenter.LimitAmountError> {
                        // For an amount-limit error, closes the recipient sheet before showing the
                        // error message, so the snackbar is not hidden behind it.
                        override fun create(error: NumericPadPresenter.LimitAmountError): TypedDismissableHandler.Dismissible {
                            bottomSheetDialog.dismiss()
                            SnackbarFactory.createErrorSnackbar(
                                requireView().findViewById<FrameLayout>(IdResources.numeric_pad_content),
                                error.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            return TypedDismissableHandler.Dismissible { }
                        }
                    }
                ),
                SnackbarErrorHandler(
                    textErrorHandler = object : MessageFormatter<AppError> {
                        override fun format(error: AppError): String =
                            ErrorMessages.getErrorMessage(error, resources)
                    },
                    view = requireView().findViewById<FrameLayout>(IdResources.numeric_pad_content)
                )
            )
        )


        val currency = view.findViewById<TextView>(R.id.numeric_pad_currency)

        // A new sheet is created for each view; its inflated layout holds the three recipient
        // choices wired further down.
        bottomSheetDialog = BottomSheetDialog(requireActivity())
        val sheetView = requireActivity().layoutInflater.inflate(
            R.layout.activity_recipient_selection_chooser,
            null
        )
        bottomSheetDialog.setContentView(sheetView)

        val mainView = view.findViewById<View>(R.id.numeric_main_view)


        val buttonNext = view.findViewById<Button>(R.id.numeric_pad_button_next)

        // Each subscription is added to this list, and the whole list is wrapped into one
        // composite at the end of the block.
        with(mutableListOf<Disposable>()) {
            add(presenter.create())

            // select currency
            val currencyViewButton = view.findViewById<LinearLayout>(R.id.numeric_currency_button)
            // Opens the currency picker with no preselected currency and an empty accepted list,
            // meaning no restriction from a recipient.
            add(currencyViewButton.debouncedClicks()
                .subscribe {
                    SelectCurrencyDialog.newInstance(
                        CurrencyWithAcceptedList(
                            currency = Option.None,
                            acceptedList = emptyList()
                        )
                    ).setTarget(this@NumericPadFragment).show(requireActivity().supportFragmentManager, null)
                })

            // currency
            add(presenter.getCurrencySymbol().subscribe { currency.text = it })
            // The Next button is enabled only while the presenter reports a usable amount.
            add(presenter.observeAmountAvailable().subscribe { b ->
                buttonNext.isEnabled = b
            })
            add(presenter.getAmountToDisplay().subscribe { amount.text = it })

            add(buttonNext.debouncedClicks()
                .subscribe { presenter.onNextButtonClicked() })
            // Each recipient-selector result logs a transfer start and the select-recipient
            // screen, then opens contacts under request code 1.
            add(presenter.getRecipientSelectorResult()
                .doOnNext {
                    AnalyticsLogger.logAnalytics(
                        analytics,
                        StartTransferAnalytics(
                            place = AnalyticsPlace.Main,
                            paymentType = AnalyticsPaymentType.Normal,
                        )
                    )
                }
                .doOnNext { AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.SelectRecipient, it)) }
                .subscribe { startActivityForResult(ContactsActivity.createIntent(requireActivity(), it), 1) })

            // Same as above for the QR reader: log twice, then open it under request code 1.
            add(presenter.openQrCodeActivityObservable()
                .doOnNext {
                    AnalyticsLogger.logAnalytics(
                        analytics,
                        StartTransferAnalytics(
                            place = AnalyticsPlace.Main,
                            paymentType = AnalyticsPaymentType.Normal,
                        )
                    )
                }
                .doOnNext { AnalyticsLogger.logAnalytics(analytics, currentScreen(ScreensAnalytics.ScanQrCode, it)) }
                .subscribe { startActivityForResult(QrCodeReaderActivity.createIntent(requireActivity(), it), 1) })

            // Shows the camera-permission message each time the presenter emits a QR click event.
            add(presenter.observeQrCodeClicks().subscribe {
                Toast.makeText( activity, getString(R.string.qr_code_reader_permission_needed_message), Toast.LENGTH_SHORT).show()
            })

            // Opens the payment screen under request code 1, so a successful payment dismisses the
            // sheet and clears the keypad.
            add(presenter.openPaymentActivityObservable()
                .doOnNext {
                    AnalyticsLogger.logAnalytics(
                        analytics,
                        StartTransferAnalytics(
                            place = AnalyticsPlace.Main,
                            paymentType = AnalyticsPaymentType.Normal,
                        )
                    )
                }
                .subscribe {
                    startActivityForResult(PaymentActivity.createIntent(requireActivity(), it, PaymentType.TRANSFER_INSTITUTION), 1)
                })

            // A resolved recipient id opens the payment screen directly at the amount step under
            // request code 2; its result goes to PaymentResultHelper rather than resetting the
            // keypad.
            add(presenter.getRecipientDataResult()
                .doOnNext {
                    AnalyticsLogger.logAnalytics(
                        analytics,
                        StartTransferAnalytics(
                            place = AnalyticsPlace.Main,
                            paymentType = AnalyticsPaymentType.Normal,
                        )
                    )
                }
                .subscribe { userId ->
                    startActivityForResult(
                        PaymentActivity.createIntent(
                            requireActivity(),
                            userId,
                            PaymentType.TRANSFER_INSTITUTION,
                            PaymentStep.AMOUNT
                        ),
                        2
                    )
                }
            )

            // Each emission of this stream opens the recipient chooser sheet.
            add(presenter.observeAmountError().subscribe {
                bottomSheetDialog.show()
            })

            add(presenter.getInitTransactionErrors()
                .subscribe(transactionErrorDisplay::showOptionError))

            // Same flow as the recipient-data case, but the transfer start is logged with the
            // KingsChat place and the id passed is a channel id.
            add(
                presenter.getInitSuperUserRenewalTransaction()
                    .doOnNext {
                        AnalyticsLogger.logAnalytics(
                            analytics,
                            StartTransferAnalytics(
                                place = AnalyticsPlace.KingsChat,
                                paymentType = AnalyticsPaymentType.Normal,
                            )
                        )
                    }
                    .subscribe { channelId ->
                        startActivityForResult(
                            PaymentActivity.createIntent(
                                requireContext(),
                                channelId,
                                PaymentType.TRANSFER_INSTITUTION,
                                PaymentStep.AMOUNT
                            ),
                            2
                        )
                    }
            )

            // Opens the currency picker with the presenter's accepted-currency selection, routing
            // the chosen currency back through onCurrencySelected.
            add(presenter.observeAcceptedCurrencies().subscribe { currencySelection ->
                SelectCurrencyDialog.newInstance(currencySelection)
                    .setTarget(this@NumericPadFragment)
                    .show(requireActivity().supportFragmentManager, paymentActivityName)
            })

            //recipient dialog
            val selectorChooserView = sheetView.findViewById<View>(R.id.recipient_selector_chooser_instant_transfer)
            add(selectorChooserView.debouncedClicks().subscribe { presenter.onRecipientSelectorInstantClicked() })

            val qrCodeView = sheetView.findViewById<View>(R.id.recipient_selector_chooser_qr_code)
            // RxPermissions requests the camera permission on each click and emits whether it was
            // granted; that Boolean goes to setQrCodeEnabled.
            add(qrCodeView.debouncedClicks()
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(presenter::setQrCodeEnabled))

            val codeView = sheetView.findViewById<View>(R.id.recipient_selector_chooser_enter_code)
            add(codeView.debouncedClicks().subscribe { presenter.onRecipientSelectorCodeClicked() })
            // Feeds the keypad's validated amounts to the presenter, which drives the displayed
            // amount and the Next button state.
            add(numericKeyboardHelper.validatedOutput().subscribe(presenter::setAmountAndAvailability))

            // A recipient-selector error closes the sheet and shows the message as a snackbar on
            // the main view.
            add(presenter.getRecipientSelectorErrorMessage().subscribe { errorMessage ->
                bottomSheetDialog.dismiss()
                SnackbarFactory.createErrorSnackbar(
                    mainView,
                    errorMessage,
                    Snackbar.LENGTH_SHORT
                ).show()
            })

            add(presenter.getRecipientDataErrors().subscribe(recipientErrorDisplay::showOptionError))
            // The currency tag is shown in the change-currency label, separate from the symbol
            // shown next to the amount.
            add(presenter.getCurrencyTag().subscribe { tag ->
                view.findViewById<TextView>(R.id.numeric_change_currency).text = tag
            })

            // Shows or hides the donation recipient block according to whether the presenter found
            // an institution.
            add(presenter.observeInstitutionFound().subscribe {
                view.findViewById<View>(R.id.numeric_pad_donation_recipient_view).let { recipientView -> recipientView.setIsVisible(it) }
            })
            add(presenter.donationRecipientNameObservable().subscribe {
                view.findViewById<TextView>(R.id.numeric_pad_donation_recipient_name).text = it
            })
            // Loads the avatar resized to the contact avatar dimension and center-cropped, with
            // the institution placeholder used both while loading and on failure.
            add(presenter.donationRecipientAvatarObservable().subscribe { avatarUrl ->
                val request = picasso.load(avatarUrl)
                request.placeholder(R.drawable.ic_place_holder_institution)
                request.error(R.drawable.ic_place_holder_institution)
                request.resizeDimen(R.dimen.contact_avatar_size, R.dimen.contact_avatar_size)
                request.centerCrop()
                request.into(view.findViewById<ImageView>(R.id.numeric_pad_donation_recipient_avatar))
            })

            // Lets the presenter enable or disable the keypad, for example while a request is
            // pending.
            add(presenter.observeKeypadEnabled().subscribe {
                requireView().findViewById<NumericKeyboard>(IdResources.numeric_pad_keyboard).setEnable(it)
            })
            // Replacing the serial value disposes any earlier composite, so repeated view creation
            // does not leave duplicate subscriptions running.
            disposable.set(CompositeDisposable(*toTypedArray()))
        }
    }
}
