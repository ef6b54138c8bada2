/*
 * Turns keyboard input and button clicks into UI state streams for the code entry screen. Typed
 * text is shared as otpTextObservable. That stream enables the next button for 6 or 7 characters
 * and supplies the value emitted when next is clicked. Each resend click starts a repository
 * request, whose result splits into error and success streams, and also feeds a countdown built by
 * toCountdownTimer(45). resendEnabledObservable emits true on each click and false when the
 * countdown emits 0. Most streams that touch the UI switch to uiScheduler.
 */
package com.qualarel.kingspay.view.payment.otp

import com.qualarel.kingspay.dao.InterswitchRepository
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.tools.extensions.toCountdownTimer
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OtpPresenter @Inject constructor(numericKeyboardHelper: NumericKeyboardHelper, nextClickObservable: Observable<Unit>,
                                       resendOtpClickObservable: Observable<Unit>, transactionId: String,
                                       private val interswitchDao: InterswitchRepository,
                                       private val uiScheduler: Scheduler) {

    val otpTextObservable = numericKeyboardHelper.outputStream().share()

    /**
     * Clicks within 300 ms of the previous one are dropped; switchMap drops an unfinished resend
     * when a new click arrives. Shared, so the error and success streams make one request.
     */
    private val resendEitherObservable = resendOtpClickObservable.throttleFirst(300, TimeUnit.MILLISECONDS)
        .switchMap {
            interswitchDao.resendOtp(transactionId)
                .toObservableWithLoading()
        }.share()

    val resendErrorObservable = resendEitherObservable.onlyLeft().observeOn(uiScheduler)
    val resendSuccessObservable = resendEitherObservable.onlyRight().observeOn(uiScheduler)

    val resendTimerObservable = resendOtpClickObservable.toCountdownTimer(45)
        .share().observeOn(uiScheduler)

    /**
     * replay(1).refCount() gives a late subscriber the latest true or false value.
     */
    val resendEnabledObservable = Observable.merge(resendTimerObservable.filter(TimerZeroPredicate).map(ToFalseMapper),
        resendOtpClickObservable.map(ToTrueMapper)).replay(1).refCount().observeOn(uiScheduler)

    /**
     * startWith(false) keeps next disabled until input arrives, and distinctUntilChanged drops
     * repeated values.
     */
    val nextEnabledObservable = otpTextObservable.map(OtpLengthCheck)
        .startWith(false).distinctUntilChanged()

    val otpSubmitObservable = nextClickObservable.takeLatestFrom(otpTextObservable)

    companion object {
        // For example, "12345" gives false, while "123456" and "1234567" give true.
        private val otpLengthRange = 6..7
        private val OtpLengthCheck = Function<String, Boolean> {
            otpLengthRange.contains(it.length)
        }
    }
}
