/*
 * Supplies an OAuth access token to callers. It uses the stored token when possible and refreshes
 * it through the token endpoint when the token is missing, expired or a refresh is forced.
 * refreshToken is the entry point: it waits for an active network, checks the stored token and, if
 * needed, subscribes to the shared refreshTokenResult, which runs refreshTokenSingle. A successful
 * refresh saves the new token before its access token is emitted. A failed one comes back as a
 * Left AppError and is logged to Crashlytics; for logged-out or unprocessable errors, userManager
 * is also cleared.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingsChatService
import com.qualarel.kingspay.helpers.mapEitherKnownProtoError
import com.qualarel.kingspay.helpers.toDefaultError
import com.qualarel.kingspay.helpers.waitForActiveNetwork
import com.qualarel.kingspay.tools.extensions.doOnSuccessLeft
import com.qualarel.kingspay.tools.extensions.flatMapRight
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.qualarel.kingspay.tools.preferences.UserPreferences2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obrenia.auth.model.Oauth
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.LoggedOutError
import com.obrenia.errorhandler.UnprocessableEntityError
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either

class AuthorizationDao constructor(
    private val networkScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val applicationClientId: String,
    private val networkObservableProvider: NetworkObservableProvider,
    private val userManager: UserPreferences,
    private val userPreferences: UserPreferences2,
    private val kingsChatService: Lazy<KingsChatService>
) {

    // Shared so that concurrent callers wait for the same refresh request.
    private val refreshTokenResult: Observable<Either<AppError, String>> =
        Single.defer { refreshTokenSingle() }
                .subscribeOn(computationScheduler)
                .toObservable()
                .share()

    /**
     * The refresh runs only if the first value of credentialsValidStream says the user is logged
     * in. Otherwise this returns Left(LoggedOutError) without any network call, without logging
     * and without clearing the user.
     */
    private fun refreshTokenSingle(): Single<Either<AppError, String>> = userPreferences.credentialsValidStream
            .subscribeOn(computationScheduler)
            .firstOrError()
            .flatMap { isLoggedIn ->
                if (isLoggedIn) {
                    // The refresh token is read when this request is built, so each refresh sends
                    // the value stored at that moment. saveToken runs before the access token is
                    // emitted, so a later call to refreshToken finds the new token stored.
                    kingsChatService.get().token(Oauth.TokenRequest.newBuilder()
                            .setClientId(applicationClientId)
                            .setGrantType(Oauth.TokenRequest.GrantType.REFRESH_TOKEN)
                            .setRefreshToken(userPreferences.refreshToken.get())
                            .build())
                            .subscribeOn(networkScheduler)
                            .mapEitherKnownProtoError(Oauth.TokenError.parser())
                            .flatMapRight { tokenResponse ->
                                Single.fromCallable { userPreferences.saveToken(tokenResponse) }
                                        .subscribeOn(computationScheduler)
                                        .map { tokenResponse.accessToken }
                            }
                            .mapLeft {
                                // Because this when is used as a value, it must cover every
                                // TokenError code; a new code in that enum will not compile until
                                // it is mapped here.
                                when (it.code) {
                                    Oauth.TokenError.Code.LOGGED_OUT -> LoggedOutError
                                    Oauth.TokenError.Code.UNKNOWN, Oauth.TokenError.Code.UNRECOGNIZED -> UnprocessableEntityError(it.userMessage, it)
                                }
                            }
                            .toDefaultError()
                            .observeOn(computationScheduler)
                            .doOnSuccessLeft {
                                // Only these two errors clear the stored user. Any other Left
                                // leaves the user in place, but it is still logged below.
                                when (it) {
                                    is LoggedOutError, is UnprocessableEntityError ->
                                        userManager.clear()
                                }
                                logRefreshFailure(it.toString())
                            }

                } else {
                    Single.just(Either.left<AppError, String>(LoggedOutError))
                }
            }

    private fun logRefreshFailure(errorResponse: String) {
        FirebaseCrashlytics.getInstance().recordException(
                Throwable(
                        "Token refresh failed. Logging out user.",
                        Throwable(
                                "Failed to refresh token with error response: $errorResponse " +
                                        ", token save date: ${userPreferences.tokenSaveDate}" +
                                        ", expiresInMillis: ${userPreferences.expiresIn}" +
                                        ", userId: ${userPreferences.userId}")
                ))
    }

    /**
     * For example, with a stored token that is not empty and not expired, the result is Right of
     * that token unless forceRefresh is true. Nothing is read until waitForActiveNetwork emits.
     */
    fun refreshToken(forceRefresh: Boolean = false): Single<Either<AppError, String>> =
            waitForActiveNetwork(networkObservableProvider)
                    .subscribeOn(computationScheduler)
                    .flatMap {
                        Single.fromCallable { userPreferences.accessToken }.subscribeOn(computationScheduler)
                    }
                    .flatMap { accessToken ->
                        if (accessToken.isEmpty() || userPreferences.isTokenExpired() || forceRefresh) {
                            // firstOrError joins a refresh already in flight, or starts a new one
                            // once the last has finished, because share drops its upstream after
                            // it completes.
                            refreshTokenResult.firstOrError()
                        } else {
                            Single.fromCallable { Either.right<AppError, String>(accessToken.get()) }
                                    .subscribeOn(computationScheduler)
                        }
                    }
}
