/*
 * Maps a payment's service to a transaction-type string: only STRIPE yields "stripe", and every
 * other service, including any added later, yields "external".
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService

object FeeHelper {

    enum class TransactionType(val value: String) {
        EXTERNAL("external"),
        STRIPE("stripe")
    }

    fun getTransactionType(data: PaymentData): String {
        return when (data.paymentService) {
            PaymentService.STRIPE -> TransactionType.STRIPE
            else -> TransactionType.EXTERNAL
        }.value
    }
}
