/*
 * Holds the details of a saved card; cvv and pin default to null.
 */
package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.CardHelper
import com.stripe.android.model.CardBrand

data class SavedCardData(
    val last4digits: String,
    private val cardBrand: String,
    val id: String,
    val cvv: String? = null,
    val pin: String? = null
) {
    /**
     * Recomputed on every read: Stripe's CardBrand.fromCode parses the raw brand string, and
     * CardHelper maps that enum's name to an app code.
     */
    val cardBrandCode: CardHelper.CardBrandCode get() =
        with(CardHelper) { CardBrand.fromCode(cardBrand).name.toCardBrandCode() }
}
