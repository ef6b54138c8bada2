/*
 * Serializable Gson model that holds a single transaction id read from transaction_id.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Transaction(
    @SerializedName("transaction_id") val transactionId: String
) : Serializable
