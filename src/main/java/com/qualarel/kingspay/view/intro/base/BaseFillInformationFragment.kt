/*
 * Runs the registration form screen for email, full name, username and password, with a base class
 * holding the shared wiring. It inflates one layout and builds an error display manager. A
 * subclass setup hook must supply the view model; the screen then links each input widget to it in
 * both directions. Typed text and focus loss go into the view model, and the view model's
 * validation errors come back to the matching widget. Button and link clicks drive submission,
 * navigation through the registration flow parent, or opening external pages.
 */
package com.qualarel.kingspay.view.intro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.util.helper.UrlLauncher
import com.qualarel.kingspay.util.toValidationErrorText
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.register.getRegistrationFlowParent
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

/**
 * Subclasses differ only in their setup hook, which must assign basePresenter; all view wiring and
 * navigation lives here.
 */
abstract class BaseFillInformationFragment : BaseFragment() {
    
    /**
     * Must be assigned inside setup, because onViewCreated subscribes to it straight after that
     * call; an unset value throws UninitializedPropertyAccessException.
     */
    protected lateinit var basePresenter: RegistrationViewModel
    
    /**
     * Final, so every subclass shows the same layout that onViewCreated looks up by id;
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fill_information, container, false)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * The steps run in a set order: build the error handlers, call setup so basePresenter exists,
     * then subscribe everything.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Both handlers get the same coordinator root, and the snackbar is anchored to the button
        // container, so it appears above the buttons rather than over them.
        val errorDisplayManager = ErrorDisplayManager(listOf(
            ViewGroupErrorHandler(
                viewGroup = requireView().findViewById<CoordinatorLayout>(IdResources.fragment_fill_information_root)
            ),
            SnackbarErrorHandler(
                textErrorHandler = object : MessageFormatter<AppError> {
                    // Turns an AppError into display text using the fragment's resources, so
                    // messages follow the current locale.
                    override fun format(error: AppError): String {
                        return ErrorMessages.getErrorMessage(error, resources)
                    }
                },
                view = requireView().findViewById<CoordinatorLayout>(IdResources.fragment_fill_information_root),
                anchorView = requireView().findViewById<LinearLayout>(IdResources.fragment_fill_information_button_container),
            )
        ))
        
        // Looked up once and captured by the click and submit lambdas below, which use it for
        // every screen change.
        val registerView = getRegistrationFlowParent()
        val activityComponent = (activity as BaseActivity).activityComponent
        val fragmentModule = FragmentModule(this)
        // Receives the activity's dependency component and a module bound to this fragment, which
        // a subclass can use to create and assign basePresenter.
        setup(activityComponent, fragmentModule, savedInstanceState)
        
        // Each subscription goes into one CompositeDisposable handed to destroyDisposables, so
        // they can be disposed together. Each field makes a loop: every text change is stored,
        // losing focus validates the stored value, and the error stream writes the result back
        // onto the same widget.
        destroyDisposables.set(CompositeDisposable(
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_email)
                .textChangesObservable
                .subscribe { text -> basePresenter.setEmail(text) },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_full_name)
                .textChangesObservable
                .subscribe { text -> basePresenter.setFullName(text) },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_username)
                .textChangesObservable
                .subscribe { text -> basePresenter.setUsername(text) },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_password)
                .textChangesObservable
                .subscribe { text -> basePresenter.setPassword(text) },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_email)
                .focusLostObservable
                .subscribe { basePresenter.validateEmail() },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_full_name)
                .focusLostObservable
                .subscribe { basePresenter.validateFullName() },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_username)
                .focusLostObservable
                .subscribe { basePresenter.validateUsername() },
            requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_password)
                .focusLostObservable
                .subscribe { basePresenter.validatePassword() },
            basePresenter.emailErrors.subscribe { emailError ->
                requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_email)
                    .setError(emailError.toValidationErrorText(resources))
            },
            basePresenter.fullNameErrors.subscribe { fullNameError ->
                requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_full_name)
                    .setError(fullNameError.toValidationErrorText(resources))
            },
            basePresenter.usernameErrors.subscribe { usernameError ->
                requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_username)
                    .setError(usernameError.toValidationErrorText(resources))
            },
            basePresenter.passwordErrors.subscribe { passwordError ->
                requireView().findViewById<KingsPayInputWidget>(IdResources.fragment_fill_information_password)
                    .setError(passwordError.toValidationErrorText(resources))
            },
            basePresenter.submitEvents
                .subscribe {
                    // Reached when the view model emits a submit event; the flow then moves on to
                    // email confirmation.
                    registerView.showEmailConfirmation()
                },
            basePresenter.loginResult
                .subscribe(errorDisplayManager::showOptionError),
            requireView().findViewById<MaterialButton>(IdResources.fragment_fill_information_button_next)
                .debouncedClicks()
                .subscribe {
                    // Debounced clicks keep a quick double tap from submitting twice; the result
                    // arrives later through submitEvents or loginResult.
                    basePresenter.submit()
                },
            requireView().findViewById<MaterialButton>(IdResources.fragment_fill_information_button_use_phone_number)
                .debouncedClicks()
                .subscribe {
                    // Hands the choice of phone number verification to the registration flow
                    // parent instead of navigating from here.
                    registerView.onVerificationTypeChosen(VerificationType.PHONE_NUMBER)
                },
            requireView().findViewById<MaterialTextView>(IdResources.fragment_fill_information_terms_of_service)
                .debouncedClicks()
                .subscribe {
                    // Opens the terms of service page with the current context; requireContext
                    // throws if the fragment is no longer attached.
                    UrlLauncher.launchUrl(requireContext(), "https://docs.example/terms-of-service")
                },
            requireView().findViewById<MaterialTextView>(IdResources.fragment_fill_information_privacy_policy)
                .debouncedClicks()
                .subscribe {
                    // Opens the privacy policy page in the same way as the terms of service link.
                    UrlLauncher.launchUrl(requireContext(), "https://docs.example/privacy-policy")
                },
            requireView().findViewById<MaterialButton>(IdResources.fragment_fill_information_button_log_in)
                .debouncedClicks()
                .subscribe {
                    // The log-in button sends the user to phone number entry through the flow
                    // parent.
                    registerView.showPhoneNumberEntry()
                }
        ))
    }
    
}
