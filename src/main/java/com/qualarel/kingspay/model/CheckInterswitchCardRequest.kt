/*
 * Request body that Gson serialises, sending the card payload under the key card_data.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CheckInterswitchCardRequest(
    @SerializedName("card_data") private val cardData: String
)
