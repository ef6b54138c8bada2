/*
 * Gson model that carries an optional QR code string read from qr_code.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("qr_code") val qrCode: String?
)
