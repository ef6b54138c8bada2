/*
 * Gson response that holds the user's card data under the cards key.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class UserCardsResponse(@SerializedName("cards") val cards: List<Sources.CardData>)
