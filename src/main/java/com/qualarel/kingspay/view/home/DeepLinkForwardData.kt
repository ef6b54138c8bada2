/*
 * Holds what a deep link forwards to the payment flow: a payment id and type, plus an optional
 * start step and a list of steps to skip, which is empty by default.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType

data class DeepLinkForwardData(val paymentId: String,
                               val paymentType: PaymentType,
                               val paymentInitialStep: PaymentStep? = null,
                               val paymentStepsToSkip: List<PaymentStep> = listOf())
