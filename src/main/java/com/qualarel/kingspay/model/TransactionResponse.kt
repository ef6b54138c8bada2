package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

/**
 * Transaction detail
 * @param transaction Transaction detail
 * @param cardToken Card token
 * @param isCardSaved Indicator if card is saved
 */
data class TransactionResponse(
        @SerializedName("transaction") val transaction: Transaction,
        @SerializedName("card_token") val cardToken: String? = null,
        @SerializedName("is_saved_card") val isCardSaved: Boolean? = null
)
