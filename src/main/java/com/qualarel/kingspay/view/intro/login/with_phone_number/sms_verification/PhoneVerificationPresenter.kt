/*
 * Supplies the SMS verification base presenter with login-specific streams. Each token from
 * firebaseTokenSubject is sent to the DAO as a Firebase log-in request. switchMap drops an earlier
 * request's result once a newer token arrives, and share() lets the success and error branches
 * reuse one request. Right results become retryClickObservable. Left results merge with
 * verificationErrorObservable into sendCodeErrorObservable, and resend credentials pass straight
 * through, all observed on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number.sms_verification

import authentication.Authentication
import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.dao.TimeLockDao
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationPresenter
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import org.funktionale.either.Either

class PhoneVerificationPresenter @Inject constructor(currentLoggedInUserDao: LoginDao,
                                 timeLockDao: TimeLockDao,
                                 phoneNumber: String,
                                 uiScheduler: Scheduler): BaseSmsVerificationPresenter(uiScheduler, timeLockDao) {

    override val phoneNumberSingle = Single.just(phoneNumber).cache().observeOn(uiScheduler)

    private val verifyAuthTokenResult = firebaseTokenSubject
            .switchMap { token ->
                currentLoggedInUserDao.logIn(Authentication.LogInRequest.newBuilder()
                                .setFirebaseAuthLogInData(Authentication.LogInRequest.FirebaseAuthLogInData.newBuilder()
                                        .setFirebaseToken(token)
                                        .build())
                                .build())
                        .toObservable()
            }
            .share()

    private val authSuccess = buildSendCodeObservable()
            .onlyRight()
            .observeOn(uiScheduler)

    private val errors = Observable.merge(
            buildSendCodeObservable().mapToLeftOption(),
            verificationErrorObservable)
            .observeOn(uiScheduler)

    private val resendCodeResult = resendCredentialsObservable
            .observeOn(uiScheduler)

    override val sendCodeErrorObservable = errors

    override val retryClickObservable = authSuccess

    override val credentialsObservable = resendCodeResult

    /**
     * Returns the same shared instance on every call, so authSuccess and errors subscribe to one
     * upstream.
     */
    protected fun buildSendCodeObservable(): Observable<Either<AppError, Unit>> {
        return verifyAuthTokenResult
    }
}
