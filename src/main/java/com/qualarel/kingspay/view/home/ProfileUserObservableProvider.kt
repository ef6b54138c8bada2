/*
 * Unlike the one-shot refresh, this exposes the downloader's data Flowable as an Observable, so
 * each later emission of a User or an AppError reaches subscribers.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.model.User
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

object ProfileUserObservableProvider : (ProfileDaos.ProfileDao) -> Observable<Either<AppError, User>> {
    override fun invoke(it: ProfileDaos.ProfileDao): Observable<Either<AppError, User>> {
        return it.downloader.dataFlowable.toObservable()
    }
}
