/*
 * Exposes the reactive streams for an email confirmation screen: repeated verify-and-login
 * attempts, resending the confirmation email, a countdown after each resend, and the stored user
 * email. One PublishSubject, fed by resendEmail, drives the resend request, the countdown and
 * resendEnabled, so all three react to the same call. The login and resend chains are shared, so
 * their success and error streams run one upstream chain instead of one per subscriber. Every
 * public stream is observed on uiScheduler.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.helpers.ignoreError
import com.qualarel.kingspay.tools.extensions.flatMapLeftWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.toCountdownTimer
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.LoadingError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class ConfirmEmailPresenter(private val uiScheduler: Scheduler,
                            private val networkScheduler: Scheduler,
                            private val currentLoggedInUserDao: LoginDao) {

    private val resendEmailSubject = PublishSubject.create<Unit>()

    /**
     * Shared so that verifyAndLoginSuccess and verifyAndLoginError drive a single login chain;
     * once every subscriber is gone it is disposed, and a new subscriber starts it again.
     */
    private val verifyAndLoginObservable = verifyAndLogin()
            .startWithLoading()
            .share()

    private val resendEmailObservable = resendEmailSubject
            .switchMap {
                currentLoggedInUserDao.resendEmail()
                        .toObservableWithLoading()
            }
            .share()

    /**
     * Each emission of resendEmailSubject feeds toCountdownTimer with 45; share lets resendEnabled
     * and outside subscribers use one timer.
     */
    val resendCountdown = resendEmailSubject.toCountdownTimer(45)
            .share()
            .observeOn(uiScheduler)

    /**
     * Emits true on each resend call and false when the countdown emits the tick value 0.
     */
    val resendEnabled = Observable.merge(
            resendCountdown.filter(ZeroTickFilter).map(ToFalseMapper),
            resendEmailSubject.map(ToTrueMapper)
    ).observeOn(uiScheduler)

    fun resendEmail() {
        // A PublishSubject only reaches current subscribers, so a call made before anything
        // observes these streams is lost.
        resendEmailSubject.onNext(Unit)
    }

    // On an error, emits it and then retries after a delay
    private fun verifyAndLogin(): Observable<Either<AppError, Unit>> {
        // Example after one failure: the error is emitted at once, the loading item 3 seconds
        // later, and the next login attempt is subscribed 1 second after that, 4 seconds in all;
        // this repeats for each further failure.
        return currentLoggedInUserDao.loginWithEmailVerificationSingle()
                .toObservable()
                .flatMapLeftWithEither { loadingError ->
                    verifyAndLogin()
                            .delaySubscription(1, TimeUnit.SECONDS, networkScheduler)
                            .startWithLoading()
                            .delaySubscription(3, TimeUnit.SECONDS, networkScheduler)
                            .startWith(Either.left(loadingError))
                }
    }

    /**
     * Unlike the other login streams, this one is not shared, so each subscriber triggers its own
     * load.
     */
    val userEmail = currentLoggedInUserDao.loadEmailOption().observeOn(uiScheduler)

    val verifyAndLoginSuccess = verifyAndLoginObservable.onlyRight().observeOn(uiScheduler)

    val verifyAndLoginError = verifyAndLoginObservable.mapToLeftOption().observeOn(uiScheduler)

    /**
     * resendEmailObservable is subscribed only through this stream, so resend requests are sent
     * only while it is observed.
     */
    val resendEmailError = resendEmailObservable
            .ignoreError(LoadingError::class.java)
            .onlyLeft()
            .observeOn(uiScheduler)


    private object ToTrueMapper : Function<Unit, Boolean> {
        override fun apply(t: Unit): Boolean? {
            return true
        }
    }

    private object ToFalseMapper : Function<Long, Boolean> {
        override fun apply(t: Long): Boolean? {
            return false
        }
    }

    /**
     * Passes only the tick value 0, which resendEnabled turns into false.
     */
    private object ZeroTickFilter : Predicate<Long> {
        override fun test(t: Long): Boolean {
            return t == 0L
        }
    }

    companion object
}
