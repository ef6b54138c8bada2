/*
 * Runs the sign-up, log-in, phone-check and email-check flows against two lazily created remote
 * services and keeps the results in UserPreferences2. Every public flow returns a Single of
 * Either, where Left carries a DefaultError and Right means success, so callers never get API
 * failures as stream errors. Each login path ends in fetchUserDataSingle, which saves the token,
 * fetches the current user, stores the user id, profile and currency, and clears preferences if
 * anything fails. Phone registration depends on order: verifyPhoneSingle stores the number,
 * setVerificationToken needs that number, and registerWithPhone reads the saved verification
 * token.
 */
package com.qualarel.kingspay.dao

import authentication.Authentication
import com.qualarel.kingspay.api.service.KingsChatService
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.catchNetworkErrors
import com.qualarel.kingspay.helpers.mapApiErrors
import com.qualarel.kingspay.helpers.mapHttpErrors
import com.qualarel.kingspay.model.CurrentUserResponse
import com.qualarel.kingspay.tools.extensions.doOnSuccessLeft
import com.qualarel.kingspay.tools.extensions.doOnSuccessRight
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.flatMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapRightToUnit
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.preferences.UserPreferences2
import com.obrenia.auth.model.Oauth
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.DefaultError
import com.obrenia.errorhandler.InvalidPhoneFormatError
import com.obrenia.errorhandler.InvalidVerificationTokenError
import com.obrenia.errorhandler.LoginFailedError
import com.obrenia.errorhandler.NoTokenError
import com.obrenia.errorhandler.PhoneNotRegisteredError
import com.obrenia.errorhandler.PhoneTakenError
import com.obrenia.errorhandler.UnknownClientError
import com.obrenia.errorhandler.ValidationError
import com.obrenia.errorhandler.VerifyEmailError
import com.obrenia.profile.model.ProfileOuterClass
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.toOption
import org.funktionale.option.getOrElse

class LoginDao(private val kingsChatService: Lazy<KingsChatService>,
               private val kingsPayService: Lazy<KingspayApi>,
               private val applicationClientId: String,
               private val applicationScopes: List<String>,
               private val networkScheduler: Scheduler,
               private val computationScheduler: Scheduler,
               private val currencyDaos: CurrencyDaos,
               private val profileDaos: ProfileDaos,
               private val userPreferences: UserPreferences2) {

    /**
     * Shared stream of the stored access token; it only reads preferences once something
     * subscribes.
     */
    private val tokenObservable: Observable<String>

    init {
        // replay(1).refCount() lets concurrent subscribers share one preferences read and get the
        // last value. Once all of them dispose, the next subscriber reads preferences again, so a
        // later token change is picked up.
        tokenObservable = Single
                .fromCallable {
                    userPreferences.accessToken
                }
                .subscribeOn(computationScheduler)
                .toObservable()
                .onlyDefined()
                .replay(1)
                .refCount()
    }

    /**
     * Sign-up has three outcomes: a TOKEN response becomes Right, an UNCONFIRMED response saves
     * the email and its verification token and then becomes VerifyEmailError, and an empty
     * response becomes UnknownClientError. On Right, mapRightToUnit drops the token, so signing up
     * neither saves a token nor logs the user in.
     */
    private fun registerSingle(request: Authentication.SignUpRequest): Single<Either<DefaultError, Unit>> {
        return kingsChatService.get().signUp(request)
                .subscribeOn(networkScheduler)
                .mapApiErrors(Authentication.SignUpError.parser())
                .mapLeft {
                    signUpErrorToEither(it)
                }
                .flatMapRightWithEither { response ->
                    when (response.responseCase) {
                        Authentication.SignUpResponse.ResponseCase.TOKEN -> {
                            Single.just(Either.right(response.token))
                        }
                        Authentication.SignUpResponse.ResponseCase.UNCONFIRMED -> {
                            Single.fromCallable {
                                // Saving the credentials before returning the Left lets
                                // loginWithEmailVerificationSingle and resendEmail read them
                                // later.
                                userPreferences.saveEmailCredentials(request.email.email.toOption(), response.unconfirmed.quickMailVerificationToken.toOption())
                            }
                                    .subscribeOn(computationScheduler)
                                    .map { Either.left(VerifyEmailError(request.email.email, response.unconfirmed.quickMailVerificationToken)) }
                        }
                        Authentication.SignUpResponse.ResponseCase.RESPONSE_NOT_SET -> {
                            Single.just(Either.left(UnknownClientError("No token in response", response)))
                        }
                    }
                }
                .mapRightToUnit()
                .catchNetworkErrors()
    }

    /**
     * Only VALIDATION_FAILED gets its own error type; every other code becomes UnknownClientError
     * carrying the code.
     */
    private fun signUpErrorToEither(e: Authentication.SignUpError): DefaultError {
        return when(e.errorCode) {
            Authentication.SignUpError.ErrorCode.VALIDATION_FAILED -> ValidationError(e.message)
            else -> { UnknownClientError(e.message, e.errorCode) }
        }
    }


    /**
     * The token is saved before the user data is fetched. A stream error or a Left result calls
     * userPreferences.clear(), so a half-finished login does not stay stored. subscribeOn puts the
     * token save on the network scheduler.
     */
    private fun fetchUserDataSingle(token: Oauth.TokenResponse): Single<Either<DefaultError, Unit>> =
            Single
                    .fromCallable {
                        userPreferences.saveToken(token)
                    }
                    .flatMap(fetchUserDataStep())
                    .doOnError {
                        userPreferences.clear()
                    }
                    .doOnSuccessLeft { userPreferences.clear() }
                    .subscribeOn(networkScheduler)

    /**
     * The Unit it receives is the result of saveToken. The steps run in this order: fetch the
     * current user, store its id, give the user to the profile downloader, then save its currency.
     * A Left at any step skips the steps after it.
     */
    private fun fetchUserDataStep() = Function<Unit, SingleSource<Either<DefaultError, Unit>>> {
        kingsPayService.get().getCurrentUser()
                .mapHttpErrors()
                .doOnSuccessRight {
                    storeUserId(it)
                }
                .flatMapRightWithEither { currentUserResponse ->
                    val user = currentUserResponse.user!!
                    profileDaos.profileDaoObservable.flatMapToSingleRightWithEither {
                        it.downloader.putSingle(user)
                                .flatMap {
                                    // the user's own currency wins over the default one
                                    currencyDaos.currencyDaoCache.switchMapToSingleRight {
                                        // If the user has no currency of its own, its default
                                        // currency is saved instead.
                                        it.saveCurrency(user.getCurrency() ?: user.getDefaultCurrency())
                                    }
                                }
                                .subscribeOn(computationScheduler)
                    }
                }
    }

    private fun storeUserId(it: CurrentUserResponse) {
        // Throws if the response has no user; the error travels the same path as the null check in
        // fetchUserDataStep.
        userPreferences.userId = it.user!!.userId.toOption()
    }

    /**
     * The phone number stored by verifyPhoneSingle; completes without a value when none is stored.
     */
    val phoneNumberObservable: Observable<String> = Observable
            .fromCallable { userPreferences.phoneNumber }
            .subscribeOn(computationScheduler)
            .onlyDefined()

    /**
     * Emits the stored email as an Option, read on the computation scheduler, so an empty Option
     * is a normal result rather than an error.
     */
    fun loadEmailOption(): Single<Option<String>> = Single
            .fromCallable { userPreferences.email }
            .subscribeOn(computationScheduler)

    /**
     * toBuilder keeps the caller's fields. addAllScopes appends to any scopes already in the
     * request, so a request holding [a] with application scopes [a, b] is sent with [a, a, b].
     */
    fun logIn(loginRequest: Authentication.LogInRequest): Single<Either<DefaultError, Unit>> =
            loginRequest.toBuilder().apply {
                clientId = applicationClientId
                addAllScopes(applicationScopes)
            }.build().let {
                loginSingle(it)
            }

    fun signUp(registrationData: RegistrationData): Single<Either<DefaultError, Unit>> =
            registrationData.toSignRequest().let {
                registerSingle(it)
            }

    /**
     * Builds an email sign-up request with the client id, the application scopes and the email,
     * name, password and username.
     */
    private fun RegistrationData.toSignRequest(): Authentication.SignUpRequest =
            Authentication.SignUpRequest.newBuilder().apply {
                clientId = applicationClientId
                addAllScopes(applicationScopes)
                email = Authentication.SignUpRequest.EmailSignUpData.newBuilder().apply {
                    email = this@toSignRequest.email
                    name = fullName
                    password = this@toSignRequest.password
                    username = this@toSignRequest.username
                }.build()
            }.build()

    /**
     * Exchanges an authorization code for a token with grant type CODE. catchNetworkErrors comes
     * before the user-data step, so it covers only the token request.
     */
    fun loginWithKingsChatSingle(code: String): Single<Either<DefaultError, Unit>> =
            kingsChatService
                    .get()
                    .token(
                            Oauth.TokenRequest.newBuilder().apply {
                                clientId = applicationClientId
                                this.code = code
                                grantType = Oauth.TokenRequest.GrantType.CODE
                            }.build())
                    .subscribeOn(networkScheduler)
                    .mapApiErrors(Oauth.TokenError.parser())
                    .mapLeft {
                        // Each token error becomes UnknownClientError carrying only the error's
                        // user message.
                        UnknownClientError(it.userMessage, null, null)
                    }
                    .catchNetworkErrors()
                    .flatMapRightWithEither { fetchUserDataSingle(it) }

    fun getTokenObservable(): Observable<String> = tokenObservable


    /**
     * Every field defaults to an empty string, so a partly filled instance is still valid to pass
     * around.
     */
    data class RegistrationData(val email: String = "",
                                val fullName: String = "",
                                val username: String = "",
                                val password: String = "",
                                val countryCode: String = "",
                                val phoneNumber: String = "")

    fun registerWithPhone(registrationData: RegistrationData): Single<Either<DefaultError, Unit>> {
        /**
         * The verification token is read when this method is called, not when the Single is
         * subscribed. If none is stored, an empty string is sent.
         */
        val savedFirebaseToken = userPreferences.phoneVerificationToken
        val request = registrationData.run {
            Authentication.SignUpRequest.newBuilder().apply {
                clientId = applicationClientId
                addAllScopes(applicationScopes)
                // Only name, username, password and the saved token go into the phone sign-up
                // data.
                phone = Authentication.SignUpRequest.PhoneSignUpData.newBuilder().apply {
                    name = fullName
                    firebaseToken = savedFirebaseToken.getOrElse { "" }
                    username = this@run.username
                    password = this@run.password
                }.build()
            }.build()
        }

        return registerSingle(request)
    }

    /**
     * Needs the phone number stored by verifyPhoneSingle. Without one it returns NoTokenError and saves nothing.
     */
    fun setVerificationToken(verificationToken: String): Single<Either<DefaultError, Unit>> = Single
            .fromCallable<Either<DefaultError, Unit>> {
                // Reads the number that verifyPhoneSingle saved as countryCode plus phoneNumber.
                val token = userPreferences.phoneNumber
                if (token.isEmpty()) {
                    // The cast gives the Either the type DefaultError, which the declared return
                    // type needs.
                    Either.left(NoTokenError as DefaultError)
                } else {
                    // Saves the number again together with the new verification token.
                    userPreferences.savePhoneCredentials(token, verificationToken.toOption())
                    Either.right(Unit)
                }
            }
            .subscribeOn(computationScheduler)

    /**
     * Logs in with the saved quick-mail token, or with an empty one if none is stored. This Single
     * has no subscribeOn, so it reads preferences on the subscribing thread.
     */
    fun loginWithEmailVerificationSingle(): Single<Either<DefaultError, Unit>> = Single.fromCallable {
        userPreferences.emailVerificationToken
    }.flatMap({
        loginSingle(
                Authentication.LogInRequest.newBuilder().apply {
                    quickMailVerification = Authentication.LogInRequest.QuickMailVerificationData.newBuilder().apply {
                        // A non-empty token here changes how logInErrorToEither maps
                        // UNCONFIRMED_USER: it returns AppError instead of asking for email
                        // verification again.
                        quickMailVerificationToken = it.getOrElse { "" }
                    }.build()
                    clientId = applicationClientId
                    addAllScopes(applicationScopes)
                }.build())
    })

    /**
     * Reverses the result of verifyPhoneSingle. NUMBER_TAKEN counts as success, a number the
     * server accepts becomes PhoneNotRegisteredError, and other errors pass through. On the
     * accepted path, verifyPhoneSingle has already stored the number.
     */
    fun verifyIfNumberExistSingle(registrationData: RegistrationData): Single<Either<DefaultError, Unit>> =
            verifyPhoneSingle(registrationData)
                    .map {
                        it.fold({ error ->
                            when (error) {
                                is PhoneTakenError -> Either.right(Unit) // if phone number exists then all are ok
                                else -> Either.left(error)
                            }
                        }, {
                            Either.left(PhoneNotRegisteredError as DefaultError)
                        })
                    }


    fun resendEmail(): Single<Either<DefaultError, Unit>> {
        return Single
                .fromCallable { userPreferences.email }
                .subscribeOn(networkScheduler)
                .flatMap {
                    kingsChatService.get().resendEmail(
                            Authentication.ResendEmailRequest.newBuilder().apply {
                                // With no stored email the request is sent with an empty email.
                                email = if (it.isEmpty()) "" else it.get()
                            }.build()
                    )
                }
                .mapHttpErrors()
                .mapRightToUnit()
                .catchNetworkErrors()
    }

    /**
     * On success, stores the country code joined to the number, for example "+1" and "5550100"
     * become "+15550100". setVerificationToken later reads this value.
     */
    fun verifyPhoneSingle(registrationData: RegistrationData): Single<Either<DefaultError, Unit>> =
            kingsChatService
                    .get()
                    .verifyPhone(
                            ProfileOuterClass.VerifyPhoneRequest.newBuilder().apply {
                                countryCode = registrationData.countryCode
                                phoneNumber = registrationData.phoneNumber
                            }.build())
                    .subscribeOn(networkScheduler)
                    .mapApiErrors(ProfileOuterClass.VerifyPhoneError.parser())
                    .mapLeft { verifyPhoneError(it) }
                    .mapRight {
                        userPreferences
                                .savePhoneCredentials((registrationData.countryCode + registrationData.phoneNumber).toOption())
                    }
                    .catchNetworkErrors()

    /**
     * The when covers every enum value, so a new server code would stop this from compiling rather
     * than being mapped silently.
     */
    private fun verifyPhoneError(e: ProfileOuterClass.VerifyPhoneError): DefaultError =
        when(e.errorCode) {
              ProfileOuterClass.VerifyPhoneError.ErrorCode.UNKNOWN -> UnknownClientError(e.message, e)
              ProfileOuterClass.VerifyPhoneError.ErrorCode.INVALID_FORMAT -> InvalidPhoneFormatError(e.message)
              ProfileOuterClass.VerifyPhoneError.ErrorCode.NUMBER_TAKEN -> PhoneTakenError(e.message)
              ProfileOuterClass.VerifyPhoneError.ErrorCode.UNRECOGNIZED -> UnknownClientError(e.message, e)
        }


    /**
     * After a successful login, the user data is fetched with the returned token. isLoginConfirmed
     * is set only when both the login and the whole user-data step return Right.
     */
    private fun loginSingle(request: Authentication.LogInRequest): Single<Either<DefaultError, Unit>> =
            kingsChatService
                    .get()
                    .login(request)
                    .subscribeOn(networkScheduler)
                    .mapApiErrors(Authentication.LogInError.parser())
                    .mapLeft {
                        logInErrorToEither(request, it)
                    }
                    .flatMapRightWithEither { response ->
                        Single
                                .fromCallable { networkScheduler.now(TimeUnit.MILLISECONDS) }
                                .flatMap { fetchUserDataSingle(response.token) }
                    }
                    .catchNetworkErrors()
                    .doOnSuccessRight { userPreferences.isLoginConfirmed = true }


    /**
     * For UNCONFIRMED_USER there are three cases. If the request used a quick-mail token, the
     * result is AppError. If the server sent a new quick-mail token, the result is
     * VerifyEmailError with the request email and that token. Otherwise the result is
     * LoginFailedError. Codes not listed also become LoginFailedError.
     */
    private fun logInErrorToEither(request: Authentication.LogInRequest, e: Authentication.LogInError): DefaultError =
        when (e.errorCode) {
            Authentication.LogInError.ErrorCode.UNKNOWN,
            Authentication.LogInError.ErrorCode.UNAVAILABLE_SCOPE_REQUESTED,
            Authentication.LogInError.ErrorCode.UNRECOGNIZED -> UnknownClientError(e.message, e)
            Authentication.LogInError.ErrorCode.UNCONFIRMED_USER ->
                if (request.quickMailVerification.quickMailVerificationToken.isNotEmpty())
                    AppError
                else
                if (e.unconfirmedUser.quickMailVerificationToken.isNotEmpty())
                    VerifyEmailError(request.email.email, e.unconfirmedUser.quickMailVerificationToken)
                else
                    LoginFailedError
            Authentication.LogInError.ErrorCode.INVALID_QUICK_MAIL_VERIFICATION_TOKEN ->
                InvalidVerificationTokenError(e.message)
            else ->  LoginFailedError

        }

}
