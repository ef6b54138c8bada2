package com.qualarel.kingspay.model

import com.qualarel.kingspay.helpers.CardHelper
import com.stripe.android.model.CardBrand

/**
 * cvv and pin default to null, so a card can be built from stored data alone.
 */
data class SavedCardData(
    val last4digits: String,
    private val cardBrand: String,
    val cardId: String,
    val cvv: String? = null,
    val pin: String? = null
) {
    fun getCardBrandCode(): CardHelper.CardBrandCode =
        CardHelper.toCardBrandCode(CardBrand.fromCode(cardBrand).name)
}
