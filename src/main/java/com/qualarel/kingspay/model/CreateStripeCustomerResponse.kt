/*
 * Gson-parsed response holding one stripe_token string, null when the key is absent.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CreateStripeCustomerResponse(
        @SerializedName("stripe_token") var stripeToken: String? = null,
)
