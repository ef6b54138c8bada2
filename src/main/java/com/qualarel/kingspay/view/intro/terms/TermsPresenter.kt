/*
 * Turns back and accept taps into preference side effects: back clears UserPreferences, and accept
 * resets them and then emits on the UI scheduler.
 */
package com.qualarel.kingspay.view.intro.terms

import com.qualarel.kingspay.tools.preferences.UserPreferences
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class TermsPresenter(private val userManager: UserPreferences, private val uiScheduler: Scheduler) {

    private val backClickedSubject: PublishSubject<Unit>
    private val acceptTermsClickedSubject: PublishSubject<Unit>
    private val finishActivityObservable: Observable<Unit>
    val acceptTermsObservable: Observable<Unit>


    init {
        backClickedSubject = PublishSubject.create()
        acceptTermsClickedSubject = PublishSubject.create()
        // doOnNext runs only while subscribed, so the clear happens only after subscribeToFinish;
        // taps before that are lost by the PublishSubject.
        finishActivityObservable = backClickedSubject
                .doOnNext {
                    userManager.clear()
                }
                .observeOn(uiScheduler)
        acceptTermsObservable = acceptTermsClickedSubject
                .doOnNext {
                    userManager.reset()
                }
                .observeOn(uiScheduler)
    }

    fun subscribeToFinish() = finishActivityObservable.subscribe()

    fun acceptTerms() {
        acceptTermsClickedSubject.onNext(Unit)
    }

    fun onBackClicked() {
        backClickedSubject.onNext(Unit)
    }
}
