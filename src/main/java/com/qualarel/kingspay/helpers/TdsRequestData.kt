package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.InterswitchTdsSecureData
import java.io.Serializable

data class TdsRequestData(
        val transactionId: String,
        val data: InterswitchTdsSecureData
): RequestTypeProvider, Serializable {
    /**
     * Always TDS_REQUEST, whatever data holds.
     */
    override val requestType: RequestType
        get() = RequestType.TDS_REQUEST
}
