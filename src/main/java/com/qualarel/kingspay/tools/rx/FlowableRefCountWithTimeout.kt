/*
 * Shares one connection to a ConnectableFlowable among subscribers and keeps it open for
 * cachingTime after a subscriber cancels, so a quick resubscription reuses it. The first
 * subscriber connects under the lock, and the connect callback adds the connection to
 * currentConnection, subscribes, then releases the lock; later subscribers attach to the existing
 * connection. Cancelling schedules a TimeoutRunnable that decrements the count and disconnects at
 * zero, while an upstream error or completion resets the connection at once. Each
 * CompositeDisposable marks one connection, so delayed tasks from an earlier connection do
 * nothing.
 */
package com.qualarel.kingspay.tools.rx

import io.reactivex.FlowableSubscriber
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.flowables.ConnectableFlowable
import io.reactivex.functions.Consumer
import io.reactivex.internal.subscriptions.SubscriptionHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class FlowableRefCountWithTimeout<T>(source: ConnectableFlowable<T>,
                                     private val cachingTime: Long,
                                     private val timeUnit: TimeUnit,
                                     private val scheduler: Scheduler) : SourceFlowable<T, T>(source) {

    val upstream: ConnectableFlowable<T> = source
    /**
     * Replaced on every disconnect; comparing against this instance decides whether a delayed or
     * terminal event still belongs to the live connection.
     */
    @Volatile
    var currentConnection: CompositeDisposable = CompositeDisposable()
    /**
     * Counts subscribers of the current connection: incremented on subscribe, decremented per
     * elapsed timeout, set to zero on terminal events.
     */
    val subscriberCount = AtomicInteger()
    val lock = ReentrantLock()

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        lock.lock()
        if(subscriberCount.incrementAndGet() == 1) {
            // The connect consumer releases the lock once the connection is set up
            val writeLocked = AtomicBoolean(true)
            try {
                upstream.connect(createConsumer(subscriber, writeLocked))
            } finally {
                if(writeLocked.get()) {
                    lock.unlock()
                }
            }
        } else {
            try {
                subscribeWithConnection(subscriber, currentConnection)
            } finally {
                lock.unlock()
            }
        }
    }

    private fun createConsumer(subscriber: Subscriber<in T>, writeLocked: AtomicBoolean): Consumer<Disposable>
            = DisposableConsumer(subscriber, writeLocked)

    /**
     * Disposing the returned resource does not disconnect; it schedules a TimeoutRunnable for
     * current after cachingTime.
     */
    private fun scheduleDisconnect(current: CompositeDisposable): Disposable
            = Disposables.fromRunnable(Runnable { scheduler.scheduleDirect(TimeoutRunnable(current), cachingTime, timeUnit) })

    fun subscribeWithConnection(subscriber: Subscriber<in T>, currentBase: CompositeDisposable) {
        val resource = scheduleDisconnect(currentBase)
        val connectionSubscriber = ConnectionSubscriber(subscriber, currentBase, resource)
        // onSubscribe comes first so requests made by the subscriber are held in requested until
        // the upstream Subscription arrives.
        subscriber.onSubscribe(connectionSubscriber)
        upstream.subscribe(connectionSubscriber)
    }

    inner class DisposableConsumer(private val subscriber: Subscriber<in T>,
                                   private val writeLocked: AtomicBoolean) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            try {
                currentConnection.add(disposable)
                subscribeWithConnection(subscriber, currentConnection)
            } finally {
                lock.unlock()
                writeLocked.set(false)
            }
        }
    }

    inner class ConnectionSubscriber(private val subscriber: Subscriber<in T>,
                                     private val currentBase: CompositeDisposable,
                                     private val resource: Disposable): AtomicReference<Subscription>(), FlowableSubscriber<T>, Subscription {
        private val requested = AtomicLong()

        private fun resetIfCurrent() {
            lock.lock()
            try {
                if(currentConnection == currentBase) {
                    (upstream as? Disposable)?.dispose()
                    currentConnection.dispose()
                    currentConnection = CompositeDisposable()
                    subscriberCount.set(0)
                }
            } finally {
                lock.unlock()
            }
        }

        override fun onSubscribe(s: Subscription) {
            SubscriptionHelper.deferredSetOnce(this, requested, s)
        }

        override fun onNext(t: T) {
            subscriber.onNext(t)
        }

        override fun cancel() {
            SubscriptionHelper.cancel(this)
            resource.dispose()
        }

        override fun request(n: Long) {
            SubscriptionHelper.deferredRequest(this, requested, n)
        }

        override fun onError(e: Throwable) {
            resetIfCurrent()
            subscriber.onError(e)
        }

        override fun onComplete() {
            resetIfCurrent()
            subscriber.onComplete()
        }
    }

    inner class TimeoutRunnable(private val current: CompositeDisposable): Runnable {
        override fun run() {
            lock.lock()
            try {
                if(currentConnection == current) {
                    // Example with cachingTime 5 s: two subscribers cancel, the count goes 2 → 1 →
                    // 0 and the connection drops five seconds after the second cancel; a third
                    // subscriber arriving before the first timeout raises it to 3, so it ends at 1
                    // and stays connected.
                    if(subscriberCount.decrementAndGet() == 0) {
                        (upstream as? Disposable)?.dispose()
                        currentConnection.dispose()
                        currentConnection = CompositeDisposable()
                    }
                }
            } finally {
                lock.unlock()
            }
        }
    }
}
