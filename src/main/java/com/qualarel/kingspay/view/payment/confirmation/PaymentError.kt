/*
 * Holds a failed payment's message and payment id, with an optional transaction id.
 */
package com.qualarel.kingspay.view.payment.confirmation

data class PaymentError(
    val message: String,
    val transactionId: String?,
    val paymentId: String
)
