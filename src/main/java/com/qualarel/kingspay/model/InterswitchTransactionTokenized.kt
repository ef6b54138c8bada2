/*
 * Gson request body for an Interswitch payment with a saved card, giving the payment details, the
 * card id, its CVV and an optional PIN.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class InterswitchTransactionTokenized(
    @SerializedName("payment_details") val paymentDetails: InterswitchPaymentDetails,
    @SerializedName("card_id") val cardId: String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("pin") val pin: String?,
)
