/*
 * Counts down on the given scheduler. The interval fires at once and then every second, so the
 * values run 30, 29, and so on. onFinished emits once the count reaches 0, thirty seconds in.
 */
package com.qualarel.kingspay.view.payment.pending

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class PendingPresenter(uiScheduler: Scheduler) {
    companion object {
        private const val WAITING_TIME = 30L
    }

    val timeLeftObservable: Observable<Long> = Observable.interval(0, 1,
            TimeUnit.SECONDS, uiScheduler)
            .map { l -> WAITING_TIME - l }

    fun onFinished(): Observable<Unit> {
        return timeLeftObservable
                .filter { timeLeft -> timeLeft == 0L }
                .map { _ -> Unit }
    }
}
