/*
 * Gson model for the reply to removing a Stripe card, exposing the returned id as cardId.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class RemoveStripeCardResponse(
    @SerializedName("id") val cardId: String?
)
