/*
 * Runs the email-confirmation step of registration. Dagger injects the presenter and a support
 * helper through a component built on the activity's component. onViewCreated then connects button
 * clicks and presenter streams to the views. Clicks go to the presenter, the registration flow
 * parent or the messenger. Presenter streams set the status text, the description, the countdown
 * and which of the timer or the resend button shows. All subscriptions are grouped into one
 * CompositeDisposable handed to destroyDisposables.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.helpers.IntercomHelper
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.getDrawableCompat
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.view.BaseActivity
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.intro.register.RegisterProvisions
import com.qualarel.kingspay.view.intro.register.getRegistrationFlowParent
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.LoadingError
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.TimeoutError
import com.obrenia.errorhandler.ViewGroupErrorHandler
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_confirm_email.*
import kotlinx.android.synthetic.main.item_settings_option.view.*
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

class ConfirmEmailFragment : BaseFragment() {

    companion object {
        fun create(): ConfirmEmailFragment {
            return ConfirmEmailFragment()
        }
    }

    @Inject
    lateinit var presenter: ConfirmEmailPresenter

    @Inject
    lateinit var intercomHelper: IntercomHelper

    /**
     * The activity component is cast to RegisterProvisions, so a host whose component does not
     * implement it fails here with a ClassCastException.
     */
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?) =
            DaggerConfirmEmailComponent.builder()
                    .setParentComponent(baseActivityComponent as RegisterProvisions)
                    .setBaseModule(fragmentModule)
                    .build()
                    .inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_email, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built on each access, so fragment_confirm_email_root is looked up from the current view, after
     * it exists; resolving it at construction would find no view.
     */
    private val errorManager
        get() = ErrorDisplayManager(listOf(
                ViewGroupErrorHandler(fragment_confirm_email_root),
                SnackbarErrorHandler(object : MessageFormatter<AppError> {
                    override fun format(error: AppError) = ErrorMessages.getErrorMessage(error, resources)
                }, fragment_confirm_email_root)))

    /**
     * None counts as success and yields the verified text. Some(LoadingError) gives the verifying
     * text and Some(TimeoutError) the timeout text. Any other error goes through ErrorMessages.
     * The matches use equality, so only those two exact values get the special strings.
     */
    private fun errorMessage(result: Option<AppError>): String = if (result.isDefined()) {
        val error = result.get()
        when {
            error == LoadingError -> getString(R.string.confirm_email_verifying)
            error == TimeoutError -> getString(R.string.confirm_email_verification_timeout)
            else -> ErrorMessages.getErrorMessage(error, resources)
        }
    } else {
        getString(R.string.confirm_email_verified)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here, before any subscription below reads presenter or intercomHelper; as
        // lateinit fields they would throw if read earlier.
        setup((activity as BaseActivity).activityComponent, FragmentModule(this), savedInstanceState)

        // The flow parent is fetched once and captured by the click lambdas, so they all act on
        // this same instance.
        val v = getRegistrationFlowParent()
        fragment_confirm_email_contact_support.apply {
            item_settings_option_image.setImageDrawable(context.getDrawableCompat(R.drawable.ic_support))
            item_settings_option_image.background = context.getDrawableCompat(R.drawable.bg_item_gradient_pink_rounded)
            item_settings_option_title.text = getString(R.string.registration_flow_support)
        }

        // Every click and presenter subscription goes into one composite, so a single disposal
        // releases them together.
        destroyDisposables.set(io.reactivex.disposables.CompositeDisposable(
                fragment_confirm_email_resend_button.debouncedClicks().subscribe { presenter.resendEmail() },
                fragment_confirm_email_already_confirmed.debouncedClicks().subscribe { v.showPhoneNumberEntry() },
                fragment_confirm_email_sign_up_with_phone.debouncedClicks().subscribe { v.onVerificationTypeChosen(VerificationType.PHONE_NUMBER) },
                fragment_confirm_email_contact_support.debouncedClicks().subscribe { intercomHelper.openMessenger() },
                presenter.verifyAndLoginError.subscribe { result ->
                    fragment_confirm_email_verifying.text = errorMessage(result)
                },
                presenter.verifyAndLoginSuccess.subscribe {
                    v.showRemainingInformation()
                },
                presenter.resendEmailError.subscribe(errorManager::show),
                presenter.userEmail.subscribe { emailOption ->
                    fragment_confirm_email_description.text = resources.getString(R.string.confirm_email_description,
                            emailOption.getOrElse { resources.getString(R.string.register_email_hint) })
                },
                presenter.resendCountdown.subscribe {
                    // The count is used both to pick the plural form and as the format argument.
                    // For example, 1 selects the singular form showing 1, and 5 the other form
                    // showing 5.
                    fragment_confirm_email_resend_timer.text = resources.getQuantityString(R.plurals.time_second, it.toInt(), it.toInt())
                },
                presenter.resendEnabled.subscribe { enabled ->
                    fragment_confirm_email_resend_timer.setIsVisible(enabled)
                    // The two views are always set opposite: enabled true shows the timer and
                    // hides the button, false the reverse.
                    fragment_confirm_email_resend_button.setIsVisible(!enabled)
                }
        ))
    }
}
