/*
 * Shows the email login form and wires its views to LoginWithEmailPresenter through Rx
 * subscriptions collected in one CompositeDisposable. Typing feeds the username and password to
 * the presenter, and the login button asks it to log in. The presenter's streams drive field
 * validation errors, error display and the success hand-off. Moves to phone login, registration or
 * home go through the LoginParent from getLoginFlowParent. setup has to run before any
 * subscription because it injects the presenter.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.helper.UrlLauncher
import com.qualarel.kingspay.util.toValidationErrorText
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.LoginComponent
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.login.getLoginFlowParent
import com.qualarel.kingspay.widget.KingsPayInputWidget
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable

class LoginWithEmailFragment : BaseFragment() {

    /**
     * Set only by inject in setup; reading it before onViewCreated calls setup throws.
     */
    lateinit var presenter: LoginWithEmailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login_with_email, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) {
        // The activity component is cast to LoginComponent, so this fragment works only inside an
        // activity whose component is a LoginComponent.
        DaggerLoginWithEmailComponent.builder()
            .setDeprecatedModule(fragmentModule)
            .setLoginWithEmailModule(CountryCodeSolverFactory(this))
            .setLoginComponent(baseActivityComponent as LoginComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lazy, so the handlers and their view lookups are built on the first loginError and
        // reused afterwards. Both show in the root CoordinatorLayout, with the snackbar anchored
        // above the button container.
        val errorManager = lazy {
            ErrorDisplayManager(
                listOf(
                    ViewGroupErrorHandler(viewGroup = requireView().findViewById<CoordinatorLayout>(R.id.fragment_login_with_email_root)),
                    SnackbarErrorHandler(
                        textErrorHandler = object : MessageFormatter<AppError> {
                            // Turns an AppError into display text through ErrorMessages and this
                            // fragment's resources.
                            override fun format(error: AppError) = ErrorMessages.getErrorMessage(error, resources)
                        },
                        view = requireView().findViewById<CoordinatorLayout>(R.id.fragment_login_with_email_root),
                        anchorView = requireView().findViewById<LinearLayout>(R.id.fragment_login_with_email_button_container)
                    )
                )
            )
        }
        // Must come before the subscriptions below, which all read the injected presenter.
        setup(activityComponent, FragmentModule(this), savedInstanceState)
        // Resolved once: the parent fragment if this one is nested, otherwise the hosting
        // activity.
        val loginFlowParent = getLoginFlowParent()
        // Each input, button and presenter stream gets one subscription in this set. A successful
        // login is handed to the parent's hideProgress, which opens home in a new task.
        destroyDisposables.set(
            CompositeDisposable(
                requireView().findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_input).textChangesObservable
                    .subscribe { presenter.setUsername(it) },
                requireView().findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_password).textChangesObservable
                    .subscribe { presenter.setPassword(it) },
                requireView().findViewById<MaterialButton>(R.id.fragment_login_with_email_button_login)
                    .debouncedClicks().subscribe { presenter.login() },
                presenter.loginSuccess.subscribe { loginFlowParent.hideProgress() },
                presenter.loginError.subscribe(errorManager.value::show),
                presenter.loginNameValidation.subscribe {
                    // Maps each validation result to text with toValidationErrorText and shows it
                    // on the matching field, looking the view up again on every emission.
                    requireView().findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_input).setError(it.toValidationErrorText(resources))
                },
                presenter.passwordValidation.subscribe {
                    // Same as the username field, for the password input.
                    requireView().findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_password).setError(it.toValidationErrorText(resources))
                },
                requireView().findViewById<MaterialButton>(R.id.fragment_login_with_email_button_use_phone_number).debouncedClicks().subscribe {
                    // Switches the host to phone login, which pops back to an open phone screen or
                    // replaces this one.
                    loginFlowParent.setLoginType(VerificationType.PHONE_NUMBER)
                },
                requireView().findViewById<MaterialButton>(R.id.fragment_login_with_email_register)
                    .debouncedClicks().subscribe {
                        // The parent's showProgress opens the registration flow and finishes the
                        // login activity.
                        loginFlowParent.showProgress()
                    },
                requireView().findViewById<MaterialTextView>(R.id.fragment_login_with_email_terms_of_service).debouncedClicks().subscribe {
                    // Opens the terms of service document through UrlLauncher with this fragment's
                    // context.
                    UrlLauncher.launchUrl(requireContext(), "https://docs.google.com/document/d/terms-of-service-document-id")
                },
                requireView().findViewById<MaterialTextView>(R.id.fragment_login_with_email_policy).debouncedClicks().subscribe {
                    // Opens the privacy policy document the same way.
                    UrlLauncher.launchUrl(requireContext(), "https://docs.google.com/document/d/privacy-policy-document-id")
                }
            )
        )
    }

    companion object Factory {
        fun newInstance(): LoginWithEmailFragment {
            // Takes no arguments, so the fragment reads nothing from a bundle.
            return LoginWithEmailFragment()
        }
    }
}
