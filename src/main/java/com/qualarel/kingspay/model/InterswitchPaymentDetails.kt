package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

/**
 * Interswitch payment dto
 * @param amount amount
 * @param id payment id
 * @param topic topic
 * @param currency payment currency
 */
data class InterswitchPaymentDetails(
        @SerializedName("id") val id: String,
        @SerializedName("amount") val amount: String,
        @SerializedName("topic") val topic: String,
        @SerializedName("currency") val currency: String
)
