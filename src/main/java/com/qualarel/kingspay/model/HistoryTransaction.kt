/*
 * Gson model of a single history entry that works out a display name and avatar from either an
 * institution or a recipient. Whichever is present, institution or recipient, supplies the values.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class HistoryTransaction(
        @SerializedName("amount") val amount: Double,
        @SerializedName("currency") val currency: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("institution") private val institution: Institution?,
        @SerializedName("recipient") val recipient: Recipient?,
        @SerializedName("topic") val topic: String?,
        @SerializedName("transaction_id") val transactionId: String?,
        @SerializedName("type") val type: String?
) {
    /**
     * Fallback order is institution name, then recipient name, then VIRTUAL_ACCOUNT_NAME. For
     * example, no institution and a recipient with a null name gives the constant.
     */
    fun getDisplayName(): String {
        return institution?.name ?: recipient?.name ?: VIRTUAL_ACCOUNT_NAME
    }

    /**
     * Unlike the name, there is no constant fallback, so the result is null when neither source
     * supplies an avatar.
     */
    fun getAvatarUrl(): String? {
        return institution?.avatarUrl ?: recipient?.avatar
    }

    data class Recipient(
            @SerializedName("name") val name: String?,
            @SerializedName("avatar") val avatar: String?
    )

    companion object {
        const val VIRTUAL_ACCOUNT_NAME = "My Virtual Account"
    }
}
