/*
 * Gson-parsed object path and presigned URL; each stays null if the response omits it.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class GenerateUploadUrlResponse(
        @SerializedName("object_path") var objectPath: String? = null,
        @SerializedName("presigned_url") var presignedUrl: String? = null,
)
