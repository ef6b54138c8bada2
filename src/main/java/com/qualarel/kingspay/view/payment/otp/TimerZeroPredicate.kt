/*
 * Matches only the countdown value 0, which marks the timer's end.
 */
package com.qualarel.kingspay.view.payment.otp

import io.reactivex.functions.Predicate

val TimerZeroPredicate = Predicate<Long> {
    it == 0L
}
