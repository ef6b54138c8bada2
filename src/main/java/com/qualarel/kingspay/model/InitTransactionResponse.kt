/*
 * Gson model holding the access code returned when a transaction starts.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class InitTransactionResponse(
        @SerializedName("access_code") val accessCode: String?
)
