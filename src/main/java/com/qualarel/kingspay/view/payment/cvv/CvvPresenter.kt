/*
 * Turns the keypad's text stream into three streams for the CVV screen: the digit count, whether
 * the code is valid, and the code to submit when next is tapped. `share` lets the three derived
 * streams use one subscription to the keypad output.
 */
package com.qualarel.kingspay.view.payment.cvv

import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.view.payment.numericpad.NumericKeyboardHelper
import io.reactivex.Observable
import io.reactivex.functions.Function

class CvvPresenter(
        numericKeyboardHelper: NumericKeyboardHelper,
        nextClickObservable: Observable<Unit>
) {
    private val cvvTextObservable = numericKeyboardHelper.outputStream().share()

    private object CvvLengthMapper : Function<String, Int> {
        override fun apply(it: String): Int {
            return it.length
        }
    }

    private object CvvLengthValidator : Function<String, Boolean> {
        override fun apply(s: String): Boolean {
            return s.length in 3..4
        }
    }

    val cvvLengthObservable = cvvTextObservable.map(CvvLengthMapper)
    /**
     * Starts with `false` so next is disabled before any key press. Repeats are dropped: "12"
     * gives false, "123" gives true, and "1234" emits nothing new.
     */
    val cvvValidObservable = cvvTextObservable.map(CvvLengthValidator).startWith(false).distinctUntilChanged()
    val cvvSubmitObservable = nextClickObservable.takeLatestFrom(cvvTextObservable)
}
