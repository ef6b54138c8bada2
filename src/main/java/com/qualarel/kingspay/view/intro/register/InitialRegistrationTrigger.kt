/*
 * Each subscriber gets exactly one Unit on the UI scheduler and then completion, because the
 * subject starts with a default value and take(1) stops after it.
 */
package com.qualarel.kingspay.view.intro.register

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class InitialRegistrationTrigger(uiScheduler: Scheduler) {

    private val initRegistrationSubject = BehaviorSubject.createDefault(Unit)

    val initObservable: Observable<Unit> = initRegistrationSubject.take(1)
        .observeOn(uiScheduler)
}
