/*
 * Keeps the current user's tokens, identifiers and verification data as delegated properties over
 * the "current_user_preferences" store, and exposes several of them as shared Rx streams. Each
 * stream starts from the property's current value and is extended by withRefreshedValues for the
 * same key. replay(1).refCount() shares one upstream and gives late subscribers the latest value.
 * saveToken writes both tokens with the expiry and save time that isTokenExpired later combines.
 */
package com.qualarel.kingspay.tools.preferences

import android.content.Context
import com.obrenia.auth.model.Oauth.TokenResponse
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.funktionale.option.Option
import org.funktionale.option.toOption

class UserPreferences2(context: Context) : Preferences(context, "current_user_preferences") {
    var accessToken by stringOptionPref("access_token")
        private set

    var refreshToken by stringOptionPref("refresh_token")
        private set

    var userId by stringOptionPref("user_id")

    var expiresIn by longPref("expires_in", -1L)

    var tokenSaveDate by longPref("token_save_date", 0L)

    var phoneNumber by stringOptionPref("phone_number")

    var phoneVerificationToken: Option<String> by stringOptionPref("verify_phone_number_token")

    var email: Option<String> by stringOptionPref("verified_email")

    var emailVerificationToken: Option<String> by stringOptionPref("verify_email_token")

    var isLoginConfirmed by booleanPref("is_login_confirmed", false)

    val userIdStream = Observable.fromCallable { userId }
            .withRefreshedValues("user_id")
            .replay(1)
            .refCount()

    private val accessTokenStream = Observable.fromCallable { accessToken }
            .withRefreshedValues("access_token")
            .replay(1)
            .refCount()

    private val refreshTokenStream = Observable.fromCallable { refreshToken }
            .withRefreshedValues("refresh_token")
            .replay(1)
            .refCount()

    /**
     * zip pairs emissions by position, so a new flag comes out only after both token streams have
     * emitted again; distinctUntilChanged drops repeated flags.
     */
    val credentialsValidStream = Observables.zip(accessTokenStream, refreshTokenStream)
            .map(LoginStateMapper)
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    val loginConfirmedStream = Observable.fromCallable { isLoginConfirmed }
            .withRefreshedValues("is_login_confirmed")
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    fun saveToken(tokenResponse: TokenResponse) {
        accessToken = tokenResponse.accessToken.toOption()
        refreshToken = tokenResponse.refreshToken.toOption()
        expiresIn = tokenResponse.expiresIn
        tokenSaveDate = System.currentTimeMillis()
    }

    fun saveEmailCredentials(email: Option<String>, emailToken: Option<String>) {
        this.email = email
        this.emailVerificationToken = emailToken
    }

    fun savePhoneCredentials(phoneNumber: Option<String>, phoneToken: Option<String> = Option.empty()) {
        this.phoneNumber = phoneNumber
        this.phoneVerificationToken = phoneToken
    }

    /**
     * With the defaults, 0 + (-1) = -1, so a never-saved token counts as expired; expiresIn is
     * added unchanged to the millisecond save time.
     */
    fun isTokenExpired(): Boolean = System.currentTimeMillis() >= tokenSaveDate + expiresIn

    fun isLoggedIn(): Boolean = accessToken.isDefined() && refreshToken.isDefined()

    companion object
}
