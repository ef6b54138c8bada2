package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

/**
 * Successful transfer result from backend
 * @param transferId Transfer ID
 */
data class Transfer(
        @SerializedName("transfer_id") val transferId: String?
)
