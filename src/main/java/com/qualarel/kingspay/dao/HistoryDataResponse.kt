/*
 * Bundles a page of history transactions, a more-pages flag, and an observable reporting each
 * further load's outcome.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.model.HistoryTransaction
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

data class HistoryDataResponse(val historyTransactions: List<HistoryTransaction>, val hasMore: Boolean, val loadMoreObservable: Observable<Either<AppError, Unit>>)
