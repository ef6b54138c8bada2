/*
 * Used as a mapping function, it turns a history DAO into the Single from its downloader's
 * refreshSingle, which yields either an AppError or the HistoryResponse.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.HistoryDaos
import com.qualarel.kingspay.model.HistoryResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Single
import org.funktionale.either.Either

object HistoryEitherProvider : (HistoryDaos.HistoryDao) -> Single<Either<AppError, HistoryResponse>> {
    override fun invoke(it: HistoryDaos.HistoryDao): Single<Either<AppError, HistoryResponse>> {
        return it.downloader.refreshSingle()
    }
}
