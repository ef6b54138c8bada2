/*
 * Ignores the adapter items passed in and answers from the fixed history: true when it holds no
 * transactions.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse

class EmptyHistoryFilter(private val historyData: HistoryDataResponse) : (Collection<com.jacekmarchwicki.universaladapter.BaseAdapterItem>) -> Boolean {
    override fun invoke(it: Collection<com.jacekmarchwicki.universaladapter.BaseAdapterItem>): Boolean {
        return historyData.historyTransactions.isEmpty()
    }

}
