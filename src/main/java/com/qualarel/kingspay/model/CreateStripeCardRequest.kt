/*
 * Gson request body with one field, sent as payment_method_token.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CreateStripeCardRequest(
        @SerializedName("payment_method_token") val paymentMethodToken: String,
)
