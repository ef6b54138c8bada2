package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse

class EmptyHistoryFilter(private val historyData: HistoryDataResponse) : (MutableCollection<out i.e.b.a_2>) -> Boolean {
    /**
     * Depends only on the captured history; true when it holds no transactions.
     */
    override fun invoke(it: MutableCollection<out i.e.b.a_2>): Boolean {
        return historyData.historyTransactions.isEmpty()
    }

}
