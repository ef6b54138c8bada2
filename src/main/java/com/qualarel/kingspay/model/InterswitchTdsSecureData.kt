/*
 * Gson fills these four mutable strings from the snake_case keys. Each defaults to null, so a
 * missing key stays null.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterswitchTdsSecureData(
    @field:SerializedName("asc_url")
    var ascUrl: String? = null,

    @field:SerializedName("md")
    var md: String? = null,

    @field:SerializedName("pa_req")
    var paReq: String? = null,

    @field:SerializedName("term_url")
    var termUrl: String? = null,
) : Serializable
