/*
 * Connects the app's signed-in user and push traffic to the Intercom SDK. On construction it
 * subscribes to a chain of profile and user-info streams and caches the latest combined result in
 * userResult, which starts as a loading error. Resume, token refresh, Intercom pushes and opening
 * the messenger all funnel into registerIntercomUser. That method does nothing until the messenger
 * has been opened once, a flag kept in shared preferences so it survives restarts. When it does
 * act, it registers an identified user if a user/info pair is cached and an unidentified user
 * otherwise.
 */
package com.qualarel.kingspay.helpers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.model.UserInfoResponse
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.LoadingError
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import org.funktionale.either.Either

class IntercomHelper(
        context: Context,
        private val profileDaos: ProfileDaos,
        private val recipientsDaos: RecipientsDaos) {
    private val pushClient: IntercomPushClient = IntercomPushClient()
    private val preferences: SharedPreferences = context.getSharedPreferences("intercom_preferences", Context.MODE_PRIVATE)

    /**
     * Starts as Left, so any registration before the streams deliver data registers an
     * unidentified user.
     */
    private var userResult: Either<AppError, Pair<User, UserInfoResponse>> = Either.Left(LoadingError)

    init {
        setupProfileDao()
    }

    fun onResume() {
        registerIntercomUser()
    }

    /**
     * Registration runs before the token is handed to Intercom, so the token goes to the current
     * identity once the messenger has been opened.
     */
    fun onTokenRefreshed(application: Application, refreshedToken: String) {
        registerIntercomUser()
        pushClient.sendTokenToIntercom(application, refreshedToken)
    }

    /**
     * Returns false for non-Intercom payloads so the caller can route them elsewhere; only
     * Intercom payloads trigger registration and handling.
     */
    fun handleIntercomPush(application: Application, data: MutableMap<String, String>): Boolean {
        return if (pushClient.isIntercomPush(data)) {
            registerIntercomUser()
            pushClient.handlePush(application, data)
            true
        } else {
            false
        }
    }

    fun openMessenger() {
        // The flag must be set before registering, otherwise registerIntercomUser would skip the
        // first open and the messenger would show with no registered user.
        setIntercomOpened(true)
        registerIntercomUser()
        Intercom.client().displayMessenger()
    }

    private fun setIntercomOpened(isOpened: Boolean) {
        preferences.edit().putBoolean("intercom_opened", isOpened).apply()
    }

    private fun isIntercomOpened(): Boolean {
        return preferences.getBoolean("intercom_opened", false)
    }

    // Users are registered with Intercom only once the messenger has been opened
    private fun registerIntercomUser() {
        if (isIntercomOpened()) {
            // Copying the field into a local lets the when smart-cast it to Right or Left, since a
            // var property could change between the check and the use.
            when (val result = userResult) {
                is Either.Right -> {
                    val (user, userInfo) = result.r
                    Intercom.client().registerIdentifiedUser(Registration.create().withUserId(user.userId)
                            .withUserAttributes(UserAttributes.Builder().withEmail(user.email)
                                    .withName(user.name)
                                    .withPhone(userInfo.phone).build()))
                }
                is Either.Left -> Intercom.client().registerUnidentifiedUser()
            }
            // Runs after either registration branch, so pending Intercom push content is handled
            // against the user just registered.
            Intercom.client().handlePushMessage()
        }
    }

    private fun setupProfileDao() {
        // Builds one stream of user/info pairs: each profile DAO's user flow is followed by a
        // lookup of that user's info DAO by userId, then the info flow is paired with the user.
        // The switch-map steps let a newer profile or info DAO replace the older chain.
        profileDaos.profileDaoObservable
                .switchMapRightWithEither { profileDao ->
                    return@switchMapRightWithEither profileDao.downloader.dataFlowable.toObservable()
                            .flatMapRightWithEither { user ->
                                return@flatMapRightWithEither recipientsDaos.userInfoByIdDaoCache.get(user.userId)
                                        .switchMapRightWithEither { userInfoByIdDao ->
                                            return@switchMapRightWithEither userInfoByIdDao.downloader.dataFlowable
                                                    .startWithLoading()
                                                    .mapRight { userInfo -> user to userInfo }
                                                    .toObservable()
                                        }
                            }
                }
                .subscribe { result ->
                    userResult = result
                    // Each emission re-registers, so the Intercom identity follows user and info
                    // changes once the messenger has been opened.
                    registerIntercomUser()
                }
    }
}
