/*
 * Exposes the signed-in user's name and turns the screen's three clicks into streams. Each stream
 * first updates UserPreferences and then delivers the event on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.confirm

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.preferences.UserPreferences
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ConfirmLoginViaKingsChatPresenter(
        private val userManager: UserPreferences,
        profileDaos: ProfileDaos,
        uiScheduler: Scheduler) {

    private val confirmLoginSubject = PublishSubject.create<Unit>()
    private val onBackClickedSubject = PublishSubject.create<Unit>()
    private val loginWithKingsPaySubject = PublishSubject.create<Unit>()

    /**
     * Follows the current profile DAO's downloaded data and takes its name, using an empty string
     * for a Left result. It completes after the first value, so later profile changes are not
     * shown.
     */
    val loggedInUserName = profileDaos.profileDaoObservable
            .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            .mapRight { it.name }
            .mapToRightOr("")
            .firstOrError()
            .observeOn(uiScheduler)

    /**
     * The doOnNext runs once per subscriber and before the hop to the UI scheduler, so the flag is
     * already set when the screen reacts.
     */
    val confirmLoginClicks: Observable<Unit> = confirmLoginSubject
            .doOnNext {
                userManager.setEnabled(true)
            }
            .observeOn(uiScheduler)

    private val backClicks = onBackClickedSubject
            .doOnNext {
                userManager.clear()
            }
            .observeOn(uiScheduler)

    val loginWithKingsPayClicks = loginWithKingsPaySubject
            .doOnNext {
                userManager.clear()
            }
            .observeOn(uiScheduler)

    fun confirmLogin() {
        confirmLoginSubject.onNext(Unit)
    }

    fun backClicked() {
        onBackClickedSubject.onNext(Unit)
    }

    fun loginWithKingsPay() {
        loginWithKingsPaySubject.onNext(Unit)
    }

    /**
     * Back presses clear the preferences only while this disposable is active.
     */
    fun subscribeBackClicks(): Disposable = backClicks.subscribe()
}
