/*
 * Gson model for one page of transaction history, with a token for fetching the next page.
 */
package com.qualarel.kingspay.model

import com.google.gson.annotations.SerializedName

data class HistoryResponse(
        @SerializedName("next_token") val nextToken: String?,
        @SerializedName("transactions") val historyTransactions: List<HistoryTransaction>?
)
