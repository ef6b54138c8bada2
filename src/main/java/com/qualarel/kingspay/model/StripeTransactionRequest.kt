/*
 * Gson request body for a transaction: a Long amount, plus currency, institution code, payment
 * method and topic strings, all non-null.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class StripeTransactionRequest(
        @SerializedName("amount") val amount: Long,
        @SerializedName("currency") val currency: String,
        @SerializedName("institution_code") val institutionCode: String,
        @SerializedName("payment_method") val paymentMethod: String,
        @SerializedName("topic") val topic: String,
)
