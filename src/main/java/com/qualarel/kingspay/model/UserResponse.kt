/*
 * Gson response that wraps the current user in a nullable, mutable field.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CurrentUserResponse(@SerializedName("user") var user: User? = null)
