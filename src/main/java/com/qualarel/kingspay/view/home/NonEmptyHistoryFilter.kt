/*
 * Ignores the adapter items passed in and is true when the fixed history has at least one
 * transaction.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse

class NonEmptyHistoryFilter(private val historyData: HistoryDataResponse) : (Collection<com.jacekmarchwicki.universaladapter.BaseAdapterItem>) -> Boolean {
    override fun invoke(it: Collection<com.jacekmarchwicki.universaladapter.BaseAdapterItem>): Boolean {
        return !historyData.historyTransactions.isEmpty()

    }

}
