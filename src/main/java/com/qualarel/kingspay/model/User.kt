/*
 * Gson model of a user profile. Its currency strings are kept private and exposed only as parsed
 * Currency values through the getters.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.util.Currency
import com.google.gson.annotations.SerializedName

data class User(
        @SerializedName("user_id") val userId: String,
        @SerializedName("stripe_token") val stripeToken: String?,
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: AvatarResponse?,
        @SerializedName("email") val email: String?,
        @SerializedName("currency") private val currencyString: String?,
        @SerializedName("church") private val church: String?,
        @SerializedName("default_currency") private val defaultCurrencyString: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("contacts") val contacts: List<UserResponse>?
) {
    /**
     * An empty URL string is turned into null, so callers see null for both a missing and a blank
     * avatar.
     */
    fun getAvatarUrl(): String? = avatar?.url?.let { if (it.isNotEmpty()) it else null }

    /**
     * Can return null, unlike getDefaultCurrency.
     */
    fun getCurrency(): Currency? = Currency.fromName(currencyString)

    /**
     * Always non-null, even when defaultCurrencyString is null.
     */
    fun getDefaultCurrency(): Currency = Currency.fromNameOrDefault(defaultCurrencyString)
}
