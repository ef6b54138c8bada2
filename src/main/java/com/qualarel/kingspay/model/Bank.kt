/*
 * Holds a bank name and code, mapped by Gson from JSON keys "name" and "code".
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bank(@SerializedName("name") val name: String? = null, @SerializedName("code") val code: String? = null): Serializable
