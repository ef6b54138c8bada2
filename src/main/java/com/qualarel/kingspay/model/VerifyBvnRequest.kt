/*
 * Serializable request body that Gson sends under snake_case keys, holding first and last name,
 * date of birth and the bvn value.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyBvnRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("date_of_birth") val dateOfBirth: String,
    @SerializedName("bvn") val bvn: String
) : Serializable
