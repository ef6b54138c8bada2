/*
 * Gson-parsed maintenance status: a flag that defaults to false, plus an optional finish time as a
 * Long and an optional message.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class ServerStatusResponse(
        @SerializedName("maintenance_mode") var isMaintained: Boolean = false,
        @SerializedName("maintenance_finish_time") var finishTime: Long? = null,
        @SerializedName("maintenance_text") var message: String? = null,
)
