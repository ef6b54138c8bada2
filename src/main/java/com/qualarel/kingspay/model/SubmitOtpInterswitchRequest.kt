/*
 * Gson body that submits an OTP with card data and a transaction id. save_fingerprint is nullable,
 * and Gson by default leaves out null fields.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class SubmitOtpInterswitchRequest(
        @SerializedName("otp") val otp: String,
        @SerializedName("card_data") val cardData: String,
        @SerializedName("transaction_id") val transactionId: String,
        @SerializedName("save_fingerprint") val saveOtpUserSetting: Boolean?,
)
