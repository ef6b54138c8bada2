package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.Transaction

open class PaymentRequest(
    private val status: String,
    private val transaction: Transaction?,
) : RequestTypeProvider {

    /**
     * Status "send_pin" is a PIN request and "pending" a pending one; all others are UNKNOWN.
     */
    override fun getRequestType(): RequestType =
        when (status) {
            "send_pin" -> RequestType.PIN_REQUEST
            "pending" -> RequestType.PENDING_REQUEST
            else -> RequestType.UNKNOWN
        }

    /**
     * Empty without a transaction.
     */
    val transactionId: String
        get() = transaction?.transactionId ?: ""
}
