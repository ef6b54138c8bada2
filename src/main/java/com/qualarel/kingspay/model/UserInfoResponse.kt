/*
 * User profile from the server, presented as a PaymentSource. The title comes from the avatar, the
 * subtitle from the user id and the display name from the name field. NGN is the only currency
 * offered.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentSource
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfoResponse(
    @SerializedName("user_id") private val userId: String,
    @SerializedName("name") private val name: String,
    @SerializedName("username") val userName: String?,
    @SerializedName("avatar") private val avatar: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("phone") val phone: String?
) : PaymentSource(), Serializable {
    /**
     * Because the avatar is used as the title, a null avatar gives a null title.
     */
    override val title: String? get() = avatar

    override val subtitle: String get() = userId

    override val currencies: List<Currency> get() = listOf(Currency.NGN)

    override val displayName: String get() = name

    companion object {
        /**
         * Shared placeholder with every field set to an empty string, returned by getEmpty.
         */
        private val EMPTY = UserInfoResponse("", "", "", "", "", "")

        fun getEmpty(): UserInfoResponse = EMPTY
    }
}
