/*
 * Gson model that pairs an optional institutions list with an optional next_token string.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class RecipientsCodesResponse(
    @SerializedName("next_token") val nextToken: String?,
    @SerializedName("institutions") val institutions: List<Institution>?
)
