/*
 * Pairs a transaction id with its InterswitchTdsSecureData and always reports the request type
 * TDS_REQUEST.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.InterswitchTdsSecureData
import java.io.Serializable

data class TdsRequestData(
        val transactionId: String,
        val data: InterswitchTdsSecureData
): RequestTypeProvider, Serializable {
    override fun getRequestType(): RequestType =
        RequestType.TDS_REQUEST
}
