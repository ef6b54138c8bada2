/*
 * Maps each Unit click event to true, ignoring its value.
 */
package com.qualarel.kingspay.view.payment.otp

import io.reactivex.functions.Function

val ToTrueMapper = Function<Unit,Boolean> { true }
