/*
 * Pairs a card token with its card data, which Gson maps to "card_token" and "card_data"; both may
 * be null.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDataToSave(@SerializedName("card_token") val cardToken: String? = null,
                          @SerializedName("card_data") val cardData: String? = null) : Serializable
