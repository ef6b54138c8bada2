/*
 * Turns the profile DAO stream into UI-ready drawer data and a force-update signal for
 * HomeOldActivity. One shared user stream, replayed to late subscribers and kept alive only while
 * something subscribes, feeds the avatar, name and username streams. That way the download is
 * subscribed once rather than once per field. A separate stream from the remote configuration
 * emits when the minimum app version calls for an update. All outputs are delivered on the UI
 * scheduler.
 */
package com.qualarel.kingspay.view.home_old

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.model.getAvatar
import com.qualarel.kingspay.tools.FirebaseConfiguration
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.util.AppVersionParser
import com.qualarel.kingspay.util.Formatters
import com.obrenia.errorhandler.AppError
import org.funktionale.option.Option
import org.funktionale.option.toOption
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.funktionale.either.Either

class HomeOldActivityPresenter(private val usernameFormat: String, private val uiScheduler: Scheduler, profileDaos: ProfileDaos) {

    private val userEitherObservable: Observable<Either<AppError, User>>

    val forceUpdateObservable: Observable<Unit>
    val avatarObservable: Observable<Option<String>>
    val nameObservable: Observable<String>
    val usernameObservable: Observable<String>

    init {
        // replay(1).refCount() shares a single upstream subscription among the three derived
        // streams and hands the latest user state to each new subscriber.
        userEitherObservable = profileDaos.profileDaoObservable.switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
                .startWithLoading()
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()


        // Every minimum version that passes the check becomes one Unit emission; the activity
        // reacts to each by opening the force-update screen.
        forceUpdateObservable = FirebaseConfiguration.getMinAppVersionFlowable()
                .toObservable()
                .filter { this.isVersionSupported(it) }
                .map { Unit }
                .observeOn(uiScheduler)

        // Avatar and name take only successful user values. An absent avatar becomes an empty
        // Option, which the activity turns into the placeholder image.
        this.avatarObservable = userEitherObservable.onlyRight()
                .map { it.getAvatar().toOption() }
        nameObservable = userEitherObservable.onlyRight()
                .map { it.name }

        // Formats the username with the resource-supplied format, and falls back to an empty
        // string for non-Right values.
        this.usernameObservable = userEitherObservable
                .mapRight({ Formatters.formatUserName(it.username, usernameFormat) })
                .mapToRightOr("")
    }

    /**
     * An empty remote value never triggers an update. Otherwise the result is
     * AppVersionParser.isUpdateRequired for the fixed version "v3.3.1" against the parsed remote
     * minimum.
     */
    private fun isVersionSupported(minAppVersion: String): Boolean = minAppVersion.isNotEmpty() &&
            AppVersionParser.parseVersion(minAppVersion).let { version ->
                AppVersionParser.isUpdateRequired(AppVersionParser.parseVersion("v3.3.1"), version)
            }
}
