/*
 * Gson request body for starting a unified-payments transaction. The amount is sent as a Long,
 * alongside the institution code and a device signature.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class UnifiedPaymentsTransactionRequest(
        @SerializedName("amount") val amount: Long,
        @SerializedName("currency") val currency: String,
        @SerializedName("institution_code") val institutionCode: String,
        @SerializedName("topic") val topic: String,
        @SerializedName("device_signature") val deviceSignature: String
)
