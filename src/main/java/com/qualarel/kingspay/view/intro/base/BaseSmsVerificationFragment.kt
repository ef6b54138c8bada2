/*
 * Runs the SMS code screen of the intro flow by joining the presenter's Rx streams to the views
 * and to Firebase phone authentication. onViewCreated calls setup before any read of
 * basePresenter, subscribes every presenter stream into destroyDisposables, and only then calls
 * basePresenter.sendCode(). Sending goes through verifyPhoneNumber, whose callbacks post the
 * verification id and resend token back to the presenter. A typed code comes back as a (code,
 * verificationId) pair, becomes a PhoneAuthCredential and is signed in; the resulting Firebase ID
 * token or error is posted to the presenter. While resumed, a lock-time stream can open a
 * TimeLockDialog that offers the email route.
 */
package com.qualarel.kingspay.view.intro.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.tools.extensions.debouncedClicks
import com.qualarel.kingspay.tools.extensions.setIsVisible
import com.qualarel.kingspay.util.config.Money
import com.qualarel.kingspay.util.toValidationErrorText
import com.qualarel.kingspay.view.BaseFragment
import com.qualarel.kingspay.view.intro.login.VerificationType
import com.qualarel.kingspay.view.payment.confirmation.timelock.TimeLockDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.kingschat.kingspay.R
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.InvalidSmsCodeError
import com.obrenia.errorhandler.ErrorBase
import com.obrenia.errorhandler.ErrorDisplayManager
import com.obrenia.errorhandler.ErrorMessages
import com.obrenia.errorhandler.FirebaseUnknownCredentialsError
import com.obrenia.errorhandler.LoadingError
import com.obrenia.errorhandler.MessageFormatter
import com.obrenia.errorhandler.SnackbarErrorHandler
import com.obrenia.errorhandler.UnknownIssueError
import com.obrenia.errorhandler.ViewGroupErrorHandler
import io.reactivex.disposables.CompositeDisposable
import org.funktionale.option.toOption
import java.util.concurrent.TimeUnit

/**
 * Subclasses decide what happens after verification and how to switch verification type; layout,
 * Firebase calls and error display stay here.
 */
abstract class BaseSmsVerificationFragment : BaseFragment() {

    /**
     * Lateinit, so any read before it is assigned throws UninitializedPropertyAccessException; its
     * first read here comes after the setup call in onViewCreated.
     */
    protected lateinit var basePresenter: BaseSmsVerificationPresenter

    /**
     * Called each time retryClickObservable emits.
     */
    abstract fun onVerificationCompleted()
    /**
     * Called with VerificationType.EMAIL from the time-lock dialog's action button.
     */
    abstract fun showVerificationType(verificationType: VerificationType)

    /**
     * Final so every subclass uses the same layout, because all the view ids looked up below come
     * from it.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verify_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built lazily, on first use: that is when the bound reference
        // errorManager::showOptionError is created for the sendCodeErrorObservable subscription.
        // It needs requireView(), so it must not be touched before the view exists.
        val errorManager by lazy {
            val messageFormatter = object : MessageFormatter<AppError> {
                override fun format(e: AppError): String =
                        ErrorMessages.getErrorMessage(e, resources)
            }

            ErrorDisplayManager(
                    listOf(
                            ViewGroupErrorHandler(
                                    requireView().findViewById<FrameLayout>(IdResources.fragment_verify_sms_root)),
                            SnackbarErrorHandler(messageFormatter,
                                    requireView().findViewById<FrameLayout>(IdResources.fragment_verify_sms_root),
                                    requireView().findViewById<FrameLayout>(IdResources.fragment_verify_sms_button_container))
                    )
            )
        }

        // Must run before the subscriptions below, since they read basePresenter straight away.
        setup(activityComponent, FragmentModule(this), savedInstanceState)

        // All view-lifetime subscriptions go into one CompositeDisposable held by
        // destroyDisposables.
        destroyDisposables.set(CompositeDisposable(
                requireView().findViewById<MaterialButton>(IdResources.fragment_verify_sms_next)
                        .debouncedClicks()
                        .subscribe {
                            // The code is read from the field at click time and passed on as raw
                            // text, even when empty.
                            requireView().findViewById<TextInputEditText>(IdResources.fragment_verify_sms_code)
                                    .let { basePresenter.verifyCode(it.text.toString()) }
                        },
                requireView().findViewById<MaterialTextView>(IdResources.fragment_verify_sms_code_resend_button)
                        .debouncedClicks()
                        .subscribe {
                            basePresenter.resendCode()
                        },
                basePresenter.phoneNumberSingle
                        .subscribe { phoneNumber ->
                            requireView().findViewById<MaterialTextView>(IdResources.fragment_verify_sms_phone_number).text = phoneNumber
                        },
                basePresenter.validationErrorObservable
                        .subscribe {
                            // An empty option folds to null, which clears the field error; a
                            // defined text shows it on the field.
                            requireView().findViewById<EditText>(IdResources.fragment_verify_sms_code)
                                    .error = it
                                    .toValidationErrorText(resources)
                                    .fold({ null }, { errorText -> errorText })
                        },
                basePresenter.codeAndIdObservable
                        .subscribe { (code, verificationId) ->
                            val credential = PhoneAuthProvider.getCredential(verificationId, code)
                            // The credential joins the verification id from onCodeSent with the
                            // code the user typed.
                            signInWithCredential(credential)
                        },
                basePresenter.retryClickObservable
                        .subscribe {
                            onVerificationCompleted()
                        },
                basePresenter.sendCodeErrorObservable
                        .subscribe(errorManager::showOptionError),
                basePresenter.sendCodeObservable
                        .subscribe { phoneNumber ->
                            sendVerificationSms(
                                    phoneNumber = phoneNumber
                            )
                        },
                basePresenter.credentialsObservable
                        .subscribe { (phoneNumber, token) ->
                            sendVerificationSms(
                                    phoneNumber = phoneNumber,
                                    token = token
                            )
                        },
                basePresenter.timerOptionObservable
                        .subscribe { timerOption ->
                            requireView().findViewById<LinearLayout>(IdResources.fragment_verify_sms_code_resend_timer_layout)
                                    .setIsVisible(timerOption.isDefined())

                            // The timer and the resend link are mutually exclusive: a defined
                            // option shows the timer and hides the link, and an empty one does the
                            // reverse.
                            requireView().findViewById<LinearLayout>(IdResources.fragment_verify_sms_code_resend_layout)
                                    .setIsVisible(timerOption.isEmpty())

                            // getQuantityString picks the plural form from it.time and also
                            // formats it.time into the text; for example, a time of 30 picks the
                            // form for 30 and inserts 30.
                            timerOption.map {
                                requireView().findViewById<MaterialTextView>(IdResources.fragment_verify_sms_code_resend_timer).text =
                                        resources.getQuantityString(
                                                it.unitRes,
                                                it.time,
                                                it.time
                                        )
                            }
                        },
                basePresenter.sendCodeFailedObservable
                        .subscribe { limitExhausted ->
                            requireView().findViewById<MaterialTextView>(IdResources.fragment_verify_sms_code_resend_timer_label)
                                    .setText(
                                            if (limitExhausted) {
                                                // true for limitExhausted selects the remaining-time
                                                // label; false selects the code-should-arrive label.
                                                R.string.verify_sms_remaining_time
                                            } else {
                                                R.string.verify_sms_your_code_should_arrived
                                            }
                                    )
                        }
        ))

        // Runs after every subscriber is attached, so the first send and its results reach the
        // streams above.
        basePresenter.sendCode()
    }

    /**
     * Only delegates; the subscriptions stored in destroyDisposables are handled by the base
     * class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resubscribed on every resume into pauseDisposables. Each defined option opens a new
        // TimeLockDialog tagged "BaseSmsVerificationFragment" with the remaining seconds.
        pauseDisposables.set(CompositeDisposable(basePresenter.remainingLockTimeOptionObservable
                .subscribe { remainingLockTimeOption ->
                    remainingLockTimeOption.map { remainingLockTime ->
                        TimeLockDialog(
                                seconds = remainingLockTime,
                                titleRes = R.string.verify_sms_to_many_requests_title,
                                descriptionRes = R.string.verify_sms_to_many_requests_description,
                                actionRes = R.string.verify_sms_login_with_email,
                                onActionClicked = {
                                    showVerificationType(VerificationType.EMAIL)
                                }
                        ).show(parentFragmentManager, "BaseSmsVerificationFragment")
                    }
                }))
    }

    /**
     * Called for codes the user typed and for automatic verification. Results reach the presenter
     * only through postVerificationError or postFirebaseToken.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // Posts LoadingError before the asynchronous sign-in starts.
        basePresenter.postVerificationError(LoadingError)
        FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener { authResultTask ->
                    if (authResultTask.isSuccessful) {
                        // getIdToken(false) does not force a token refresh. The token is fetched
                        // in a second asynchronous step after sign-in succeeds.
                        authResultTask
                                .result
                                ?.user
                                ?.getIdToken(false)
                                ?.addOnCompleteListener { idTokenTask ->
                                    if (!idTokenTask.isSuccessful) {
                                        // A failed token fetch goes through the same exception
                                        // mapping as a failed sign-in.
                                        basePresenter.postVerificationError(idTokenTask.exception.toFirebaseError())
                                        return@addOnCompleteListener
                                    }
                                    idTokenTask
                                            .result
                                            .token
                                            .toOption()
                                            .fold(
                                                    {
                                                        // A successful fetch that has a null token is
                                                        // reported as UnknownIssueError.
                                                        basePresenter.postVerificationError(UnknownIssueError)
                                                    },
                                                    { firebaseToken ->
                                                        basePresenter.postFirebaseToken(firebaseToken)
                                                    }
                                            )
                                }
                    } else {
                        basePresenter.postVerificationError(authResultTask.exception.toFirebaseError())
                    }
                    // Runs in the outer listener on both branches. It does not wait for the nested
                    // ID-token listener, so the Firebase session is dropped as soon as sign-in
                    // completes.
                    FirebaseAuth.getInstance().signOut()
                }
    }

    /**
     * A null token is a plain first send. A token from credentialsObservable asks Firebase to
     * resend a code to the same number.
     */
    private fun sendVerificationSms(phoneNumber: String, token: ForceResendingToken? = null) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,
                Money.sessionTimeout,
                TimeUnit.SECONDS,
                requireActivity(),
                createPhoneAuthCallbacks(),
                token
        )
    }

    /**
     * A new callbacks object is created for each send, and every callback reports back through
     * basePresenter.
     */
    private fun createPhoneAuthCallbacks() = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Firebase can complete verification without the user typing a code; that credential is
        // signed in the same way as a typed one.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            signInWithCredential(credential)
        }

        override fun onVerificationFailed(error: FirebaseException) {
            basePresenter.postVerificationError(error.toFirebaseError())
        }

        // The id and resend token go to the presenter as a pair; the fragment keeps neither
        // itself.
        override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
            basePresenter.postCredentials(verificationId to token)
        }
    }

    /**
     * Invalid credentials (for example a wrong SMS code) map to InvalidSmsCodeError. Any other
     * failure, including a null exception, carries a message.
     */
    private fun Exception?.toFirebaseError(): ErrorBase =
            when (this) {
                is FirebaseAuthInvalidCredentialsException -> InvalidSmsCodeError
                else -> FirebaseUnknownCredentialsError(
                        this
                                ?.message
                                .let {
                                    // A null exception or null message falls back to the localized
                                    // unknown-error string.
                                    if (it != null) it else getString(R.string.verify_sms_code_unknown_error)
                                }
                )
            }

    /**
     * Declared empty, with no members.
     */
    companion object
}
