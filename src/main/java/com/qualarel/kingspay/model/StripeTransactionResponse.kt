/*
 * Gson-parsed transaction reply with a client secret and a transaction id, each null if missing
 * from the JSON.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class StripeTransactionResponse(
        @SerializedName("client_secret") var clientSecret: String? = null,
        @SerializedName("transaction_id") var transactionId: String? = null,
)
