/*
 * Gson request body that carries the new email address under the email key.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class UserEmailUpdate(@SerializedName("email") val email: String)
