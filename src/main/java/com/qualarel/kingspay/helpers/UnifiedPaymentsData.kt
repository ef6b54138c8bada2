/*
 * Holds a transaction with its payment and redirect URLs, filled by Gson from the JSON keys, and
 * reports itself as UNIFIED_PAYMENT_REQUEST. The setters are private, so values come from
 * deserialization rather than from callers.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.Transaction
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnifiedPaymentsData : RequestTypeProvider, Serializable{
    @SerializedName("transaction")
    var transaction: Transaction? = null
        private set

    @SerializedName("payment_url")
    var paymentUrl: String? = null
        private set

    @SerializedName("redirect_url")
    var redirectUrl: String? = null
        private set

    override fun getRequestType(): RequestType =
        RequestType.UNIFIED_PAYMENT_REQUEST

    /**
     * Two instances are equal when all three properties match, with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UnifiedPaymentsData) return false

        return this.transaction == other.transaction &&
                this.paymentUrl == other.paymentUrl &&
                this.redirectUrl == other.redirectUrl
    }

    override fun hashCode(): Int {
        // Each null adds 0 before the multiply by 31, so an instance with all three null hashes to
        // 0.
        var result = transaction?.hashCode() ?: 0
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnifiedPaymentsData(transaction=$transaction, paymentUrl=$paymentUrl, redirectUrl=$redirectUrl)"
    }


}
