package com.qualarel.kingspay.tools.preferences

import io.reactivex.Observable
import io.reactivex.Single
import org.funktionale.option.Option

/**
 * The login session as the screens see it: who is logged in, whether the login is confirmed and
 * the terms accepted, and logout.
 */
interface UserPreferences {

    /**
     * Emits each time the credentials stop being valid.
     */
    fun observeLogout(): Observable<Unit>

    /**
     * True when the current user has not accepted the terms yet.
     */
    fun observeEnabled(): Single<Boolean>

    fun setEnabled(enabled: Boolean)

    fun clear()

    fun observeUserId(): Observable<Option<String>>

    fun observeLoggedIn(): Observable<Boolean>

    fun observeFirstLaunch(): Observable<Boolean>

    fun reset()
}
