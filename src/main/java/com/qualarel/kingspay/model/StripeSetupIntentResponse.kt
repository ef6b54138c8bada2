/*
 * Gson-parsed response holding one client_secret string, null when the key is absent.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class StripeSetupIntentResponse(
        @SerializedName(value = "client_secret") var clientSecret: String? = null,
)
