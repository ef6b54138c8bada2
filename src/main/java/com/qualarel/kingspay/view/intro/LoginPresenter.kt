/*
 * Turns OAuth codes and terms-check requests pushed by the activity into result streams that the
 * activity subscribes to, all delivered on uiScheduler. Each code goes through LoginCodeMapper to
 * the login DAO, and that shared result feeds both errors and kingsChatConfirmation.
 * requestTermsCheck reads the enabled flag from UserPreferences and splits it into accept and
 * decline streams.
 */
package com.qualarel.kingspay.view.intro

import com.qualarel.kingspay.dao.LoginDao
import com.qualarel.kingspay.tools.extensions.onlyFalse
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.onlyTrue
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.obrenia.errorhandler.AppError
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either

class LoginPresenter(currentLoggedInUserDao: LoginDao,
                     private val userManager: UserPreferences,
                     uiScheduler: Scheduler) {

    private val codeSubject = PublishSubject.create<String>()
    private val checkTermsSubject = PublishSubject.create<Unit>()
    /**
     * share keeps a single upstream subscription, so errors and kingsChatConfirmation together
     * cause one login call per code rather than one call each.
     */
    private val loginResults = codeSubject
            .flatMap(LoginCodeMapper(currentLoggedInUserDao))
            .share()
    /**
     * switchMapSingle drops a pending read when a newer check arrives, and share gives
     * termsConfirmation and termsDeclined the same value.
     */
    private val termsRequired = checkTermsSubject
            .switchMapSingle { userManager.observeEnabled() }
            .share()

    /**
     * Only the first observeFirstLaunch value is read for each result that onlyRight passes.
     */
    val kingsChatConfirmation = loginResults
            .onlyRight()
            .switchMapSingle { userManager.observeFirstLaunch().firstOrError() }
            .onlyFalse()
            .toUnit()
            .observeOn(uiScheduler)

    val termsConfirmation = termsRequired
            .onlyTrue()
            .toUnit()
            .observeOn(uiScheduler)

    val termsDeclined = termsRequired
            .onlyFalse()
            .toUnit()
            .observeOn(uiScheduler)

    val errors = loginResults
            .onlyLeft()
            .observeOn(uiScheduler)

    fun requestTermsCheck() {
        checkTermsSubject.onNext(Unit)
    }

    fun submitCode(code: String) {
        codeSubject.onNext(code)
    }

    fun clearUser() {
        userManager.clear()
    }

    /**
     * Wraps the DAO's single login call with toObservableWithLoading so that flatMap can merge it
     * into loginResults.
     */
    private class LoginCodeMapper(private val dao: LoginDao) : Function<String, ObservableSource<out Either<AppError, Unit>>> {
        override fun apply(code: String): ObservableSource<out Either<AppError, Unit>> {
            return dao.loginWithKingsChatSingle(code)
                    .toObservableWithLoading()
        }
    }
}
