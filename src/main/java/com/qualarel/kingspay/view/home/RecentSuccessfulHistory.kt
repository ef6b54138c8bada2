/*
 * Trims a history response to its first five transactions whose state is exactly "success", in
 * order; filtering runs before take, so other states never use up a slot.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse

object RecentSuccessfulHistory : (HistoryDataResponse) -> HistoryDataResponse {
    override fun invoke(it: HistoryDataResponse): HistoryDataResponse {
        return it.copy(
                historyTransactions = it
                        .historyTransactions
                        .filter { "success" == it.state }
                        .take(5))
    }
}
