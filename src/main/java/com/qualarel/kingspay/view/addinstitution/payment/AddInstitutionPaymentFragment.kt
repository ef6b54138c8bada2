/*
 * Drives the payment step of adding an institution, where the user picks a service type, chooses a
 * bank and enters an account number and code. Input from the views goes to the presenter, and the
 * presenter's observables are rendered back into the same views. A fragment-scoped Dagger
 * component built in setup injects the presenter, which all later wiring relies on. onViewCreated
 * sets listeners on the radio buttons, account field and bank field, then gathers every
 * subscription into one CompositeDisposable. Bank choice goes through a bottom dialog whose
 * listener hands the chosen bank back to the presenter.
 */
package com.qualarel.kingspay.view.addinstitution.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.dagger.fragment.FragmentScope
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.model.PaymentServiceType
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.util.RetryPlaceholderErrorHandler
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.addinstitution.findParent
import com.qualarel.kingspay.widget.AccountNumberFormatter
import com.qualarel.kingspay.widget.CardNumberFormatter
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_add_institution_payment.*
import org.funktionale.option.Option
import org.funktionale.option.firstOption

class AddInstitutionPaymentFragment : BaseFragment() {

    /**
     * Assigned by component.inject in setup, and every listener and subscription below calls it,
     * so injection has to have happened before any of them fire.
     */
    @Inject
    internal lateinit var presenter: AddInstitutionPaymentPresenter

    /**
     * Built in a getter, so the root view is looked up each time the view subscriptions are made
     * rather than at construction, when the fragment has no view yet.
     */
    private val banksErrorManager
        get() = ErrorDisplayManager(
            listOf(
                ViewGroupErrorHandler(fragment_institution_payment_root),
                RetryPlaceholderErrorHandler(
                    MessageFormatter<AppError> { error -> ErrorMessages.getErrorMessage(error, resources) },
                    fragment_institution_payment_root,
                    applyBackground = true,
                    retryClick = { presenter.onRetryBanks() }
                )
            )
        )

    /**
     * Forwards the dialog's choice to the presenter and clears any error left on the bank field by
     * an earlier validation pass, so a stale "empty bank" message does not stay after a bank is
     * picked.
     */
    private val bankSelectedListener = object : SelectBankBottomDialog.SelectBankListener {
        override fun onBankSelected(bank: Bank) {
            presenter.selectBank(bank)
            fragment_institution_payment_bank_name.apply {
                setError(Option.empty())
            }
        }
    }

    /**
     * Kept so the built graph lives as long as the fragment; lateinit, so touching it before setup
     * runs throws.
     */
    private lateinit var component: PaymentComponent

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The graph takes its shared bindings from the activity component and a FragmentModule
        // built around this fragment.
        component = AddInstitutionPaymentComponentImpl
                .builder()
                .component(baseActivityComponent)
                .module(FragmentModule(this))
                .build()

        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_add_institution_payment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each radio reports its type to the presenter when checked and unchecks the other one,
        // giving single selection without a RadioGroup.
        fragment_institution_payment_nigerian_radio.setupServiceTypeRadio(PaymentServiceType.NIGERIA)
        fragment_institution_payment_international_radio.setupServiceTypeRadio(PaymentServiceType.INTERNATIONAL)


        fragment_institution_payment_bank_account_number.apply {
            // Both formatters are attached to the same field as text watchers.
            addTextWatchers(AccountNumberFormatter(), CardNumberFormatter())
        }

        fragment_institution_payment_bank_name.apply {
            // Tapping or focusing the field does not open the dialog directly; it asks the
            // presenter, and the dialog appears when showSelectBankObservable emits.
            setPerformOnClickAndFocus {
                presenter.onShowSelectBank()
            }
        }

        // Looked up once here and captured by the goToNextStep subscription below.
        val parent = findParent(this)

        // Gathering every subscription into one CompositeDisposable means disposing it ends them
        // all together; it is handed to the base class's destroyDisposables.
        destroyDisposables.set(CompositeDisposable(
                fragment_institution_payment_nigerian_card
                        .debouncedClicks()
                        .subscribe {
                            // Setting isChecked fires the radio's change listener, so tapping the
                            // card selects the service type in the presenter just like tapping the
                            // radio.
                            fragment_institution_payment_nigerian_radio.isChecked = true
                        },
                fragment_institution_payment_international_card
                        .debouncedClicks()
                        .subscribe {
                            fragment_institution_payment_international_radio.isChecked = true
                        },
                presenter.showSelectBankObservable
                        .subscribe { (selectedBank, banks) ->
                            SelectBankBottomDialog.newInstance(selectedBank, banks)
                                    .setSelectBankListener(bankSelectedListener)
                                    .show(requireActivity().supportFragmentManager, "SelectCurrencyDialog")
                        },
                fragment_institution_payment_bank_account_number
                        .textChangesObservable
                        .subscribe(presenter::setBankAccount),
                fragment_institution_payment_code
                        .textChangesObservable
                        .subscribe(presenter::setInstitutionCode),
                fragment_institution_payment_next
                        .debouncedClicks()
                        .subscribe { presenter.onCreateClicked() },

                presenter.banksErrorObservable
                        .subscribe(banksErrorManager::showOptionError),
                presenter.goToNextStepObservable
                        .subscribe {
                            // The next step is signalled only by showing progress on the parent
                            // here.
                            parent.showProgress()
                        },
                presenter.bankOptionObservable.onlyDefined()
                        .subscribe { bank: Bank ->
                            fragment_institution_payment_bank_name.apply {
                                // A bank with a null name shows as an empty field instead of the
                                // text "null".
                                setText(bank.name.orEmpty())
                            }
                        },
                presenter.institutionDraftObservable.subscribe { it ->
                    fragment_institution_payment_bank_account_number.setText(it.accountNumber)
                    // Restores a saved draft into the fields.
                    fragment_institution_payment_code.setText(it.code)
                    // These assignments fire the radio listeners: for a NIGERIA draft, checking
                    // the Nigerian radio calls selectPaymentServiceType(NIGERIA) and unchecks the
                    // international one, and the next line keeps it unchecked; a type that is
                    // neither leaves both radios off.
                    fragment_institution_payment_nigerian_radio.isChecked = it.paymentServiceType == PaymentServiceType.NIGERIA
                    fragment_institution_payment_international_radio.isChecked = it.paymentServiceType == PaymentServiceType.INTERNATIONAL
                },
                presenter.validationErrorsObservable.subscribe { errors ->
                    fragment_institution_payment_scrollview.smoothScrollTo(0, 0)
                    // firstOption gives the first matching error as an Option, so each field shows
                    // at most one message.
                    val bankCodeError = errors.firstOption { it == AddInstitutionPaymentPresenter.FieldError.EMPTY_BANK }
                    val accountNumberError = errors.firstOption { it == AddInstitutionPaymentPresenter.FieldError.EMPTY_ACCOUNT_NUMBER }
                    // Both code errors map to the code field; if the list holds both, whichever
                    // comes first in it is shown.
                    val codeError = errors.firstOption {
                        it == AddInstitutionPaymentPresenter.FieldError.EMPTY_CODE ||
                                it == AddInstitutionPaymentPresenter.FieldError.CODE_WRONG_LENGTH
                    }

                    fragment_institution_payment_bank_name.apply {
                        // None clears the field's error and Some shows the resource text; for
                        // errors = [EMPTY_BANK] only the bank field shows a message while the
                        // account and code fields are cleared, so fixed fields lose old errors on
                        // each pass.
                        setError(
                                if (bankCodeError.isEmpty())
                                    Option.None
                                else
                                    Option.Some(getString(bankCodeError.get().errorMessageId)))
                    }
                    fragment_institution_payment_bank_account_number.apply {
                        setError(
                                if (accountNumberError.isEmpty())
                                    Option.None
                                else
                                    Option.Some(getString(accountNumberError.get().errorMessageId)))
                    }
                    fragment_institution_payment_code.apply {
                        setError(
                                if (codeError.isEmpty())
                                    Option.None
                                else
                                    Option.Some(getString(codeError.get().errorMessageId)))
                    }
                }

        ))
    }

    // Selecting one service type unchecks the other radio button
    private fun RadioButton.setupServiceTypeRadio(serviceType: PaymentServiceType) {
        // Only the check event acts; the uncheck event this listener causes on the other radio
        // does nothing, which stops the two listeners from calling each other forever.
        setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                presenter.selectPaymentServiceType(serviceType)
                if (serviceType == PaymentServiceType.NIGERIA) {
                    fragment_institution_payment_international_radio.isChecked = false
                } else
                    fragment_institution_payment_nigerian_radio.isChecked = false
            }
        }
    }

    @FragmentScope
    @dagger.Component(
        dependencies = [ActivityComponent::class],
        modules = [FragmentModule::class]
    )
    internal interface PaymentComponent : BaseFragmentComponent {
        fun inject(fragment: AddInstitutionPaymentFragment)
    }

    companion object {
        /**
         * Takes no arguments; the state it shows comes from the presenter's observables.
         */
        fun newInstance() = AddInstitutionPaymentFragment()
    }
}
