/*
 * Screen that collects a recipient's name, phone, bank and account number, and returns the
 * resulting OutBankData to its caller as an activity result. build assembles the Dagger component,
 * and onCreate sets the layout, injects the presenter, adapts the toolbar and progress view to the
 * intent's mode, then subscribes to the presenter's streams. Errors go to one of two lazily built
 * ErrorDisplayManagers. The order in onCreate matters: the presenter's inputs come from views
 * looked up during injection.
 */
package com.qualarel.kingspay.view.payment.instanttransfer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.qualarel.kingspay.App
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.activity.ActivityModule
import com.qualarel.kingspay.util.helper.DialogHelper
import com.qualarel.kingspay.util.helper.KeyboardUtils
import com.qualarel.kingspay.util.spinner.RxSpinner
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.code.CurrencyNotAcceptedDialog
import com.qualarel.kingspay.widget.PaymentProgressView
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.NoItemsError
import com.obrenia.errorhandler.NotFoundError
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TypedDismissableHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class NonKcUserActivity : BaseActivity() {

    companion object IntentFactory {

        /**
         * Used as the fragment tag when the currency dialog is shown.
         */
        private val tag = PaymentActivity::class.java.canonicalName

        /**
         * This factory always puts mode 1, which onCreate also uses when the extra is missing, so
         * its intents get the four-step "next" layout; the mode-2 layout needs the extra set to 2.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, NonKcUserActivity::class.java)
                    .putExtra("extra_mode", 1)
        }
    }

    /**
     * Built on first use, after the layout exists, so the root view can be found. It combines a
     * handler over the root layout, a NotFoundError handler that opens a dialog, and a snackbar
     * with messages specific to this screen.
     */
    private val errorManager: ErrorDisplayManager<AppError> by lazy {
        val root = findViewById<FrameLayout>(IdResources.non_kc_user_root_view)
        ErrorDisplayManager<AppError>(listOf(
                ViewGroupErrorHandler(root),
                TypedDismissableHandler(NotFoundError::class.java, object : TypedDismissableHandler.DismissibleFactory<NotFoundError> {
                    // The dialog handles itself through its click listener, so nothing is left to
                    // dismiss and the no-op Dismissible is returned.
                    override fun create(e: NotFoundError): TypedDismissableHandler.Dismissible {
                        DialogHelper.showErrorDialog(this@NonKcUserActivity, clickListener())
                        return NoOpDismissListener
                    }
                }),
                SnackbarErrorHandler<AppError>(object : MessageFormatter<AppError> {
                    // The presenter's InvalidPhoneError and NoItemsError get this screen's own
                    // strings; any other error falls back to the shared message lookup.
                    override fun format(error: AppError): String {
                        return when (error) {
                            is NonKcUserPresenter.InvalidPhoneError -> getString(R.string.non_kc_user_invalid_phone_number)
                            is NoItemsError -> getString(R.string.non_kc_user_empty_fields)
                            else -> ErrorMessages.getErrorMessage(error, resources)
                        }
                    }
                }, findViewById<FrameLayout>(IdResources.non_kc_user_root_view))
        ))
    }

    /**
     * Bank-list errors have no not-found dialog and no custom wording: every error shows the
     * shared message.
     */
    private val banksErrorManager: ErrorDisplayManager<AppError> by lazy {
        val root = findViewById<FrameLayout>(IdResources.non_kc_user_root_view)
        ErrorDisplayManager<AppError>(listOf(
                ViewGroupErrorHandler(root),
                SnackbarErrorHandler(object : MessageFormatter<AppError> {
                    override fun format(error: AppError): String {
                        return ErrorMessages.getErrorMessage(error, resources)
                    }
                }, findViewById<FrameLayout>(IdResources.non_kc_user_root_view))
        ))
    }

    /**
     * Click listener for the not-found error dialog: focuses the account number field
     */
    private fun clickListener(): DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { _, _ ->
                findViewById<EditText>(IdResources.non_kc_user_account_number)?.let {
                    // Focus moves to the account number field before the keyboard is toggled, so
                    // the keyboard acts on that field.
                    it.requestFocus()
                    KeyboardUtils.toggleKeyboard(this)
                }
            }

    @Inject
    lateinit var presenter: NonKcUserPresenter

    /**
     * Combines the activity module, the presenter module bound to this activity and the
     * application component; the presenter module's providers read views from this activity.
     */
    override fun build(savedInstanceState: Bundle?): ActivityComponent {
        return DaggerInstantTransferComponent
                .builder()
                .setModule(ActivityModule(this))
                .setPresenterModule(InstantTransferPresenterModule(this))
                .setComponent(App.getComponent(application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_non_kc_user)
        (activityComponent as InstantTransferComponent).inject(this)
        val toolbar = findViewById<Toolbar>(R.id.non_kc_user_toolbar)
        // The menu is inflated here so findItem can return the next item that is retitled below
        // and enabled by the presenter.
        toolbar.inflateMenu(R.menu.payment_menu)
        val nextButton = toolbar.menu.findItem(R.id.payment_next)

        val progressView = findViewById<PaymentProgressView>(R.id.non_kc_user_steps)
        // A missing extra is treated as mode 1.
        val mode = intent.getIntExtra("extra_mode", 1)

        // update UI according to mode
        when (mode) {
            // Mode 2 shows three steps at index 1, the second title and a "save" label; any other
            // value shows four steps at index 0, the first title and "next".
            2 -> {
                // swap "next" with "save", update progress view and update title
                progressView.numberOfElements = 3
                progressView.setStep(1)
                findViewById<TextView>(R.id.non_kc_user_toolbar_title).setText(R.string.non_kc_user_title_2)
                nextButton.setTitle(R.string.payment_save)
            }
            else -> {
                progressView.numberOfElements = 4
                progressView.setStep(0)
                findViewById<TextView>(R.id.non_kc_user_toolbar_title).setText(R.string.non_kc_user_title_1)
                nextButton.setTitle(R.string.payment_next)
            }
        }

        // All subscriptions are collected in one CompositeDisposable held by destroyDisposables,
        // so they can be disposed together.
        destroyDisposables.set(CompositeDisposable(
                presenter.accountErrors.subscribe(errorManager::showOptionError),
                presenter.banksErrors.subscribe(banksErrorManager::showOptionError),
                presenter.isBankPositionSelected.subscribe(NextButtonEnabler(nextButton)),
                presenter.bankNames.subscribe(RxSpinner.bindItems(findViewById<Spinner>(R.id.non_kc_user_bank_name), this, R.layout.spinner_selected_item)),
                presenter.currencyWithAcceptedList.subscribe(Consumer { list ->
                    CurrencyNotAcceptedDialog.newInstance(list).show(supportFragmentManager, tag)
                }),
                presenter.nextClicks.subscribe(Consumer {
                    // Each next click hides the soft keyboard.
                    KeyboardUtils.hideKeyboard(this)
                }),
                presenter.outBankData.subscribe(Consumer { outBankData ->
                    val bundle = Bundle()
                    // OutBankData is Serializable, so it can travel in the result bundle under
                    // "extra_out_bank_data".
                    bundle.putSerializable("extra_out_bank_data", outBankData)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    // RESULT_OK with the data is set before finish, so the caller receives it when
                    // this screen closes.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }),
                toolbar.navigationClicks().subscribe(Consumer { onBackPressed() })
        ))
    }
}
