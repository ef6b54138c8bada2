/*
 * Gson model of a payment institution that also serves as a PaymentSource. It maps its own fields
 * onto the source's title, subtitle, currencies and display name. A custom adapter deserializes
 * the supported-currencies map, keyed by currency name. EMPTY gives a blank instance for places
 * that need a non-null institution.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentSource
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Institution(
        @SerializedName("id") val id: String,
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: String,
        @SerializedName("country") val country: String?,
        @SerializedName("bio") val bio: String?,
        @SerializedName("avatar_url") val avatarUrl: String,
        @SerializedName("payment_type") private val paymentType: String,
        @SerializedName("supported_currencies")
        @JsonAdapter(SupportedCurrenciesAdapter::class)
        val supportedCurrencies: HashMap<String, List<PaymentService>>
) : PaymentSource() {
    /**
     * The title is the avatar URL rather than the name; the name is exposed through displayName.
     */
    override val title: String
        get() = avatarUrl

    override val subtitle: String
        get() = code

    override val currencies: List<Currency>
        get() {
            // Each map key is passed to Currency.fromName, and any key that yields null is
            // skipped. The list order follows HashMap iteration, which is not guaranteed.
            val items = mutableListOf<Currency>()
            supportedCurrencies.toList().forEach {
                Currency.fromName(it.first)?.let { items.add(it) }
            }
            return items
        }

    override val displayName: String
        get() = name

    /**
     * True only when paymentType exactly equals the NIGERIA entry's value string.
     */
    fun isNigeria() = paymentType == PaymentServiceType.NIGERIA.value

    companion object {
        /**
         * Every string is blank and the map is empty, so this instance's currencies list is empty.
         */
        val EMPTY = Institution(
                id = "",
                code = "",
                name = "",
                country = "",
                bio = "",
                avatarUrl = "",
                paymentType = "",
                supportedCurrencies = hashMapOf()
        )
    }
}
