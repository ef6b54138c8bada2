/*
 * Turns the keypad's output strings into UI state: their lengths, whether submitting is allowed,
 * the pin limit, whether that limit is below 12, and the PIN on each next click. Submission is
 * allowed for 4 to 12 characters whatever the pin limit. It starts as false so the button begins
 * disabled, and repeated values are dropped.
 */
package com.qualarel.kingspay.view.payment.pin

import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class EnterPinPresenter(nextClickObservable: Observable<Unit>,
                        pinLimit: Int,
                        uiScheduler: Scheduler,
                        numericKeyboardHelper: NumericKeyboardHelper) {

    val pinLengths: Observable<Int> = numericKeyboardHelper.outputStream()
            .map(LengthMapper)


    /**
     * Returns true when pin is in allowed length range
     */
    val canSubmit: Observable<Boolean> = numericKeyboardHelper.outputStream()
            .map(LengthInRangeMapper)
            .startWith(false)
            .distinctUntilChanged()

    /**
     * The limit is delivered on the UI scheduler because the activity writes it straight into a
     * TextView.
     */
    val pinLimitSingle: Single<Int> = Single.just(pinLimit).observeOn(uiScheduler)

    val shortLimit: Single<Boolean> = pinLimitSingle
            .map(LessThanTwelveMapper)

    /**
     * Outputs entered pin values
     */
    val pinValues: Observable<String> =
            nextClickObservable.takeLatestFrom(numericKeyboardHelper.outputStream())

}
