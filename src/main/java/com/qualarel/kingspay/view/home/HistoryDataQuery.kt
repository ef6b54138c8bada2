/*
 * Reads the history stream of a history DAO, where each emission holds either an AppError or the
 * history response; nothing is filtered here.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDaos
import com.qualarel.kingspay.dao.HistoryDataResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

object HistoryDataQuery : (HistoryDaos.HistoryDao) -> Observable<Either<AppError, HistoryDataResponse>> {
    override fun invoke(it: HistoryDaos.HistoryDao): Observable<Either<AppError, HistoryDataResponse>> {
        return it.data

    }

}
