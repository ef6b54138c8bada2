/*
 * Holds an OTP payment request as a serializable value with a status, an optional transaction and
 * an optional flag for saving the OTP, and always reports its type as OTP_REQUEST.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.Transaction
import java.io.Serializable

class OtpInterswitchRequestData(private val status: String, private val transaction: Transaction?, val canSaveOtp: Boolean?) : PaymentRequest(status, transaction), Serializable {
    override fun getRequestType(): RequestType {
        return RequestType.OTP_REQUEST
    }

    /**
     * Only OtpInterswitchRequestData instances can match, and all three fields must be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OtpInterswitchRequestData) return false

        if (status != other.status) return false
        if (transaction != other.transaction) return false
        if (canSaveOtp != other.canSaveOtp) return false

        return true
    }

    /**
     * Uses the same three fields as equals with the 31-multiplier scheme. Null transaction or flag
     * adds 0, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (transaction?.hashCode() ?: 0)
        result = 31 * result + (canSaveOtp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtpInterswitchRequestData(status=$status, transaction=$transaction, canSaveOtp=$canSaveOtp)"
    }
}
