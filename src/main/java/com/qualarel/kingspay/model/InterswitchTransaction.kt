/*
 * Gson request body that pairs Interswitch payment details with card data sent as a single string.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class InterswitchTransaction(
    @SerializedName("payment_details") val paymentDetails: InterswitchPaymentDetails,
    @SerializedName("card_data") val cardData: String,
)
