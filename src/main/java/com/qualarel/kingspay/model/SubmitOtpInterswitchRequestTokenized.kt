/*
 * OTP submission that names a card by card_id and sends a cvv instead of raw card data. Both pin
 * and save_fingerprint may be null, and Gson by default omits such fields.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class SubmitOtpInterswitchRequestTokenized(
        @SerializedName("otp") val otp: String,
        @SerializedName("card_id") val cardId: String,
        @SerializedName("transaction_id") val transactionId: String,
        @SerializedName("cvv") val cvv: String,
        @SerializedName("pin") val pin: String?,
        @SerializedName("save_fingerprint") val saveOtpUserSetting: Boolean?,
)
