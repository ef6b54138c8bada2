/*
 * Gson request body with one field, the user id, sent as user_id.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class GenerateQrCodeRequest(
    @SerializedName("user_id") val userId: String,
)
