/*
 * Gson request body carrying only an institution code, sent as institution_code.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class GenerateUploadDocumentUrlRequest(
        @SerializedName("institution_code") val institutionCode: String,
)
