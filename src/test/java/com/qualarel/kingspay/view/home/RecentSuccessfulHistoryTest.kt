/*
 * A plain unit test of RecentSuccessfulHistory, built from a fixed HistoryDataResponse without any
 * activity or server.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDataResponse
import com.qualarel.kingspay.model.HistoryTransaction
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** Home lists only the five most recent successful payments, in the history's order. */
class RecentSuccessfulHistoryTest {

    /**
     * Only the state and the transaction id vary; every other field is the same for all
     * transactions.
     */
    private fun transaction(id: Int, state: String) =
            HistoryTransaction(100.0, "NGN", state, "1700000000000", null, null, "topic $id", "tx$id", "payment")

    @Test
    fun keepsTheFirstFiveSuccessfulTransactions() {
        val history = HistoryDataResponse(
                listOf(transaction(1, "success"), transaction(2, "failed"), transaction(3, "success"),
                        transaction(4, "pending"), transaction(5, "success"), transaction(6, "success"),
                        transaction(7, "success"), transaction(8, "success")),
                true, Observable.empty())

        val recent = RecentSuccessfulHistory(history)

        // The successful transactions in order are tx1, tx3, tx5, tx6, tx7 and tx8; only the first
        // five are kept, so tx8 is dropped even though it succeeded.
        assertEquals(listOf("tx1", "tx3", "tx5", "tx6", "tx7"), recent.historyTransactions.map { it.transactionId })
        // hasMore is true in the response and is still true after filtering.
        assertEquals(true, recent.hasMore)
    }
}
