/*
 * Drives the registration screen where the user enters a phone number. After the layout is
 * inflated, it injects a presenter and feeds text, country and focus changes into it. It shows the
 * presenter's validation and verification errors and passes navigation clicks to the registration
 * flow parent. All subscriptions are gathered into one CompositeDisposable stored in
 * destroyDisposables.
 */
package com.qualarel.kingspay.view.intro.register.use_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.jakewharton.rxbinding3.view.clicks
import com.qualarel.kingspay.util.helper.launchUrl
import com.qualarel.kingspay.util.toValidationErrorText
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.register.RegisterProvisions
import com.qualarel.kingspay.view.intro.register.getRegistrationFlowParent
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorHandler
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_use_phone_number.*

internal class UsePhoneNumberFragment : BaseFragment() {
    companion object {
        fun create(): UsePhoneNumberFragment {
            return UsePhoneNumberFragment()
        }
    }

    @Inject
    lateinit var presenter: UsePhoneNumberPresenter

    // Casting to RegisterProvisions means hosting this fragment in an activity whose component
    // lacks that interface throws ClassCastException.
    override fun setup(baseActivityComponent: ActivityComponent,
                       fragmentModule: FragmentModule,
                       savedInstanceState: Bundle?) {

        UsePhoneComponentImpl.builder()
                .module(fragmentModule)
                .registerComponent(baseActivityComponent as RegisterProvisions)
                .build()
                .inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_use_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each error is shown inline in the root view group and as a snackbar whose text comes
        // from ErrorMessages; the snackbar handler also receives the button container. The lazy
        // delegate builds the manager when the bound reference below first reads it.
        val errorManager by lazy {
            ErrorDisplayManager(listOf<ErrorHandler<AppError>>(
                    fragment_use_phone_number_root.let {
                        ViewGroupErrorHandler(it)
                    },
                    SnackbarErrorHandler(object : MessageFormatter<AppError> {
                        override fun format(error: AppError): String {
                            return ErrorMessages.getErrorMessage(error, resources)
                        }
                    }, fragment_use_phone_number_root,
                            fragment_use_phone_number_button_container)
            ))
        }

        // Resolved once, before injection; every navigation subscription below reuses this parent.
        val parent = getRegistrationFlowParent()

        // Injection must happen here, before the subscriptions below read presenter, or the
        // lateinit access would throw UninitializedPropertyAccessException.
        setup(
                (activity as BaseActivity).activityComponent,
                FragmentModule(this),
                savedInstanceState
        )

        // Grouping every subscription in one composite lets a single dispose call release them
        // all.
        destroyDisposables.set(CompositeDisposable(
                fragment_use_phone_number_input.textChangesObservable.subscribe { presenter.setPhoneNumber(it)  },
                fragment_use_phone_number_country_picker.countryChanges().forEach { presenter.setCountry(it) },
                fragment_use_phone_number_input.focusLostObservable.subscribe { presenter.refresh() },
                presenter.validationErrors.subscribe {
                    // Each validation error is turned into display text using the fragment's
                    // resources and set on the input field.
                    fragment_use_phone_number_input
                            .setError(it.toValidationErrorText(resources))
                },
                presenter.verificationSuccess.subscribe {
                    // A successful verification continues the flow at email confirmation, the same
                    // destination as the SMS step.
                    parent.showEmailConfirmation()
                },
                presenter.verificationError.subscribe(errorManager::showOptionError),

                fragment_use_phone_number_button_next.clicks().subscribe { presenter.verify() },
                fragment_use_phone_number_button_use_email.clicks().subscribe { parent.onVerificationTypeChosen(VerificationType.EMAIL) },

                fragment_use_phone_number_terms_of_service.clicks().subscribe {
                    // The legal pages open through launchUrl with the fragment's context;
                    // requireContext throws if the fragment is no longer attached.
                    launchUrl(requireContext(), "https://legal.example/terms-of-service")
                },
                fragment_use_phone_number_privacy_policy.clicks().subscribe {
                    launchUrl(requireContext(), "https://legal.example/privacy-policy")
                },
                fragment_use_phone_number_button_log_in.clicks().subscribe { parent.showPhoneNumberEntry() }


        ))

    }

}
