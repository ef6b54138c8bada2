/*
 * Forwards analytics events to Firebase Analytics. onResult pushes each event into a
 * PublishSubject. A single subscription, made in the constructor, observes the subject on the
 * given UI scheduler. It logs each event under a prefixed name and copies the event's params into
 * the Firebase bundle.
 */
package com.qualarel.kingspay.helpers

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.qualarel.kingspay.tools.extensions.applyMap

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject

class FirebaseEventLogger(uiScheduler: Scheduler) : RequestCallback {

    private val analytics: FirebaseAnalytics = Firebase.analytics
    private val firebaseEventLoggerSubject: PublishSubject<AnalyticsEvent> = PublishSubject.create()
    private val events: Observable<AnalyticsEvent> = firebaseEventLoggerSubject
        .observeOn(uiScheduler)

    init {
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // The returned Disposable is not kept, so this subscription lasts as long as the subject.
        events.subscribe { event ->
            val eventName = "$COLLECTION_PREFIX${event.name}"
            // For example, an event named checkout is logged as kingspay_checkout.
            analytics.logEvent(eventName) {
                event.params?.let { applyMap(it) }
            }
        }
    }

    override fun onResult(event: AnalyticsEvent) {
        firebaseEventLoggerSubject.onNext(event)
    }

    companion object {
        private const val COLLECTION_PREFIX = "kingspay_"
    }
}
