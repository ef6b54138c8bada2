package com.qualarel.kingspay.view.intro.login.with_phone_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setGone
import com.qualarel.kingspay.util.helper.launchUrl
import com.qualarel.kingspay.util.toValidationErrorText
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.LoginComponent
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.login.getLoginFlowParent
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_use_phone_number.*

/**
 * Login with a phone number: shares the phone-number form of the registration flow. A registered
 * number goes on to the SMS verification.
 */
class LoginWithPhoneNumberFragment : BaseFragment() {

    /**
     * Set by LoginWithPhoneNumberMembersInjector in setup.
     */
    lateinit var presenter: LoginWithPhoneNumberPresenter

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        LoginWithPhoneNumberComponent.builder()
                .setUnusedModule(fragmentModule)
                .setLoginComponent(baseActivityComponent as LoginComponent)
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_use_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorManager by lazy {
            ErrorDisplayManager(listOf<ErrorHandler<AppError>>(
                    ViewGroupErrorHandler(fragment_use_phone_number_root),
                    SnackbarErrorHandler(object : MessageFormatter<AppError> {
                        override fun format(error: AppError): String {
                            return ErrorMessages.getErrorMessage(error, resources)
                        }
                    }, fragment_use_phone_number_root,
                            fragment_use_phone_number_button_container)
            ))
        }

        val parent = getLoginFlowParent()
        val countryPicker = requireView().findViewById<KingsPayCountryPicker>(R.id.fragment_use_phone_number_country_picker)
        val phoneNumberInput = requireView().findViewById<KingsPayInputWidget>(R.id.fragment_use_phone_number_input)
        // The form's link back to the login belongs to the registration flow.
        fragment_use_phone_number_button_log_in.setGone()

        destroyDisposables.set(CompositeDisposable(
                phoneNumberInput.textChangesObservable.subscribe { presenter.setPhoneNumber(it) },
                countryPicker.countryChanges().subscribe { presenter.setCountryCode(it) },
                phoneNumberInput.focusLostObservable.subscribe { presenter.resendCode() },
                presenter.validationErrors.subscribe {
                    phoneNumberInput.setError(it.toValidationErrorText(resources))
                },
                presenter.verifiedPhoneNumber.subscribe { parent.openPhoneNumberVerification(it) },
                presenter.errors.subscribe(errorManager::show),
                fragment_use_phone_number_button_next.debouncedClicks().subscribe { presenter.verify() },
                fragment_use_phone_number_button_use_email.debouncedClicks().subscribe { parent.setLoginType(VerificationType.EMAIL) },
                fragment_use_phone_number_terms_of_service.debouncedClicks().subscribe {
                    launchUrl(requireContext(), "https://legal.example/terms-of-service")
                },
                fragment_use_phone_number_privacy_policy.debouncedClicks().subscribe {
                    launchUrl(requireContext(), "https://legal.example/privacy-policy")
                }
        ))
    }

    companion object Factory {
        fun newInstance(): LoginWithPhoneNumberFragment {
            return LoginWithPhoneNumberFragment()
        }
    }
}
