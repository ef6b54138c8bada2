/*
 * Reply to an Interswitch card check, carrying an optional message and tagged as PaymentMarker.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class CheckInterswitchCardResponse(
    @SerializedName("message") val message: String?
) : PaymentMarker
