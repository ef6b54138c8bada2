/*
 * Card details parsed by Gson after a card is created. Every field has a default, so a missing
 * JSON key leaves it null, or zero for the expiry month and year.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CreateStripeCardResponse(
        @SerializedName("id") var id: String? = null,
        @SerializedName("brand") var brand: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("authorization_code") var authorizationCode: String? = null,
        @SerializedName("country") var country: String? = null,
        @SerializedName("exp_month") var expMonth: Int = 0,
        @SerializedName("exp_year") var expYear: Int = 0,
        @SerializedName("last4") var last4: String? = null,
)
