/*
 * Maps any Long, such as a countdown tick, to false.
 */
package com.qualarel.kingspay.view.payment.otp

import io.reactivex.functions.Function

val ToFalseMapper = Function<Long,Boolean> { false }
