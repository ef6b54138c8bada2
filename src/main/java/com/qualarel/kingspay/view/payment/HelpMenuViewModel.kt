/*
 * Holds the state of a payment screen's help menu item as Rx streams. Content pushed through
 * setHelpMenuItemContent decides whether the item is visible, and clicks are combined with that
 * content before they are emitted. A separate stream gives the payment id when it is subscribed to
 * and again on each onOpenNextPayment call. Every output stream is observed on the given UI
 * scheduler.
 */
package com.qualarel.kingspay.view.payment

import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.onlyDefined
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.Option

class HelpMenuViewModel(val paymentId: String, private val uiScheduler: Scheduler) {

    /**
     * Starts as None, so a new subscriber to helpMenuItemVisible gets false at once, before any
     * content is set.
     */
    private val helpMenuItemContentSubject = BehaviorSubject.createDefault<Option<Pair<String, String>>>(Option.None)
    private val helpMenuItemClickSubject = PublishSubject.create<Unit>()
    private val openNextPaymentFragmentSubject = PublishSubject.create<Unit>()

    val helpMenuItemVisible: Observable<Boolean> = helpMenuItemContentSubject
            .map(OptionPresenceMapper)
            .observeOn(uiScheduler)

    val helpMenuItemClick: Observable<Pair<String, String>> = helpMenuItemClickSubject
            .takeLatestFrom(helpMenuItemContentSubject)
            .onlyDefined()
            .observeOn(uiScheduler)

    /**
     * startWith(Unit) makes each subscriber get the payment id right away, without waiting for
     * onOpenNextPayment.
     */
    val openNextPaymentFragment: Observable<String> = openNextPaymentFragmentSubject
            .startWith(Unit)
            .map { paymentId }
            .observeOn(uiScheduler)

    fun setHelpMenuItemContent(content: Option<Pair<String, String>>) {
        helpMenuItemContentSubject.onNext(content)
    }

    fun onHelpMenuItemClicked() {
        helpMenuItemClickSubject.onNext(Unit)
    }

    fun onOpenNextPayment() {
        openNextPaymentFragmentSubject.onNext(Unit)
    }

    object OptionPresenceMapper: Function<Option<Pair<String, String>>, Boolean> {
        override fun apply(it: Option<Pair<String, String>>) = it.isDefined()
    }
}
