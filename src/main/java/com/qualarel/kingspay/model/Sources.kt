/*
 * Card source data that Gson reads from JSON and that can be passed around as Serializable. The
 * card brand is turned into an app brand code on demand.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.CardHelper
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.CardBrand
import java.io.Serializable

class Sources {

    /**
     * Gson accepts either spelling for expiry and last four digits, for example exp_month or
     * expiration_month. The alternate names apply only when reading; writing uses the primary
     * value.
     */
    data class CardData(
        @field:SerializedName("id") val id: String,
        @field:SerializedName("brand") val brand: String,
        @field:SerializedName("country") private val country: String?,
        @field:SerializedName(value = "exp_month", alternate = ["expiration_month"]) val expMonth: Int,
        @field:SerializedName(value = "exp_year", alternate = ["expiration_year"]) val expYear: Int,
        @field:SerializedName(value = "last4", alternate = ["last_four_digits"]) val last4: String,
        @field:SerializedName("authorization_code") val authorizationCode: String?,
        @field:SerializedName("type") private val type: String?
    ) : Serializable {

        /**
         * Uses the same mapping as SavedCardData: the brand string goes to a Stripe CardBrand,
         * then its name goes to a CardHelper code.
         */
        val cardBrandCode: CardHelper.CardBrandCode get() =
            with(CardHelper) { CardBrand.fromCode(brand).name.toCardBrandCode() }
    }
}
