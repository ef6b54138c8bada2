/*
 * Supplies the streams that the base SMS verification presenter reads during registration. Each
 * token pushed into the inherited token subject is saved through LoginDao. The shared result is
 * then split into a success stream and an error stream, and the error stream also merges in the
 * base class's verification errors. The phone number lookup is cached, and every exposed stream
 * delivers on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.register.component

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.dao.TimeLockDao
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.view.intro.base.BaseSmsVerificationPresenter
import com.google.firebase.auth.PhoneAuthProvider
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.Pair
import com.obrenia.errorhandler.AppError
import org.funktionale.either.Either
import org.funktionale.option.Option

internal class SmsVerificationPresenter constructor(currentLoggedInUserDao: LoginDao,
                                                    timeLockDao: TimeLockDao,
                                                    uiScheduler: Scheduler,
                                              ) : BaseSmsVerificationPresenter(uiScheduler, timeLockDao) {



    /**
     * Adapts LoginDao.setVerificationToken for switchMap by turning each token into an observable
     * of its save result.
     */
    private class LoginSwitchFunction(private val loginDao: LoginDao) : Function<String, ObservableSource<out Either<AppError, Unit>>> {
        override fun apply(it: String): ObservableSource<out Either<AppError, Unit>> {
            return loginDao.setVerificationToken(it).toObservable()
        }
    }


    /**
     * switchMap drops a pending save when a newer token arrives. share lets the success and error
     * streams below use one upstream save instead of each starting its own. This property must
     * stay declared above them, because Kotlin initializes properties in order.
     */
    protected val verifyAuthTokenObservable: Observable<Either<AppError, Unit>> =
            firebaseTokenSubject
                    .switchMap(LoginSwitchFunction(currentLoggedInUserDao))
                    .observeOn(uiScheduler)
                    .share()

    /**
     * singleOrError fails if the DAO stream emits no number or more than one. cache replays that
     * single outcome to later subscribers without a new lookup.
     */
    override val phoneNumberSingle: Single<String> =
            currentLoggedInUserDao.phoneNumberObservable.singleOrError().cache().observeOn(uiScheduler)

    private val resendCodeResults = resendCredentialsObservable.observeOn(uiScheduler)

    private val verifyTokenResults: Observable<Unit> = verifyAuthTokenObservable.onlyRight().observeOn(uiScheduler)

    /**
     * Errors come from both failed token saves and the base class's verification errors, so one
     * subscriber sees both.
     */
    private val errorStream: Observable<Option<AppError>> =
            Observable.merge(verifyAuthTokenObservable.mapToLeftOption(), verificationErrorObservable).observeOn(uiScheduler)

    override val credentialsObservable: Observable<Pair<String, PhoneAuthProvider.ForceResendingToken>> get() {
        return resendCodeResults
    }

    override val sendCodeErrorObservable: Observable<Option<AppError>> get() {
        return errorStream
    }

    override val retryClickObservable: Observable<Unit> get() {
        return verifyTokenResults
    }

}
