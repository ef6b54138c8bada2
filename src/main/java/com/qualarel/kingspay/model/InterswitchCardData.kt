/*
 * Carries raw card details under the JSON names the server expects. The whole object is serialised
 * by Gson and RSA-encrypted as one string. The brand code and last four digits are derived from
 * the card number.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.CardHelper
import com.qualarel.kingspay.util.RsaEncryptor
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.CardBrand
import java.io.Serializable

data class InterswitchCardData(
        @field:[SerializedName("pan")]
        val cardNumber: String,

        @field:[SerializedName("cvv")]
        val cvv: String,

        @field:[SerializedName("expiration_year")]
        val expirationYear: String,

        @field:[SerializedName("expiration_month")]
        val expirationMonth: String,

        @field:[SerializedName("pin")]
        val pin: String? = null
) : Serializable {

    /**
     * Encrypts the full JSON text in one call, so field names are hidden along with the values.
     */
    fun toEncryptedJson(): String {
        return GsonHolder.getGson().toJson(this).run {
            RsaEncryptor.encrypt(this)
        }
    }

    val cardBrandCode: CardHelper.CardBrandCode get() = with(CardHelper) {
            CardBrand.fromCardNumber(cardNumber).name.toCardBrandCode() }

    /**
     * The number must have at least four characters, or substring throws.
     */
    fun getLastFourDigits() = cardNumber.substring(cardNumber.length - 4)

}
