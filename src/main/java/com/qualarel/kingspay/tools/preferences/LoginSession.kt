/*
 * Adapts UserPreferences2 and AppPreferences to the UserPreferences interface by turning their
 * streams into shared, replayed observables. Here "enabled" means the current user has not yet
 * accepted the terms.
 */
package com.qualarel.kingspay.tools.preferences

import com.qualarel.kingspay.tools.extensions.onlyFalse
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.toUnit
import io.reactivex.Scheduler
import io.reactivex.Single

class LoginSession(private val userPreferences: UserPreferences2,
                   private val appPreferences: AppPreferences,
                   computationScheduler: Scheduler,
                   uiScheduler: Scheduler) : UserPreferences {

    /**
     * Repeated identical credential states do not re-emit, and replay(1) gives late subscribers
     * the latest state.
     */
    private val loggedIn = userPreferences.credentialsValidStream
            .subscribeOn(computationScheduler)
            .distinctUntilChanged()
            .replay(1).refCount()

    private val loggedInChanges = loggedIn.onlyFalse().toUnit().observeOn(uiScheduler).share()

    override fun observeLogout() = loggedInChanges

    /**
     * Waits for the first defined user id and emits true when that id is not in the accepted set.
     * firstOrError ends the stream after that single answer.
     */
    override fun observeEnabled(): Single<Boolean> = userPreferences.userIdStream.onlyDefined().flatMap { userId ->
        appPreferences.getUsersAcceptedTermsObservable()
                .map { usersTerms ->
                    !usersTerms.contains(userId)
                }
    }.firstOrError()

    override fun setEnabled(enabled: Boolean) {
        userPreferences.isLoginConfirmed = enabled
    }

    private val userIdObservable = userPreferences.userIdStream
            .replay(1)
            .refCount()

    override fun clear() {
        // Clears user data only while logged in, so calling this when logged out changes nothing.
        if (userPreferences.isLoggedIn()) {
            userPreferences.clear()
        }
    }

    override fun observeUserId() = userIdObservable

    override fun observeLoggedIn() = loggedIn

    override fun observeFirstLaunch() = termsAccepted

    override fun reset() {
        userPreferences.userId
                .map { userId ->
                    appPreferences.acceptTerms(userId)
                }
    }

    private val termsAccepted = userPreferences.loginConfirmedStream

            .replay(1)
            .refCount()
}
