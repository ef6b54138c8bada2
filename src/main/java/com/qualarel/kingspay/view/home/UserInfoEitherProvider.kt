/*
 * The user-info lookup inside InstitutionPaymentProvider: it streams the DAO downloader's data as
 * an Observable and passes Right values to UserInfoLookupMapper, whose Either is emitted.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

class UserInfoEitherProvider(val parent: InstitutionPaymentProvider) : (RecipientsDaos.UserInfoByIdDao) -> Observable<Either<AppError, String>> {
    override fun invoke(it: RecipientsDaos.UserInfoByIdDao): Observable<Either<AppError, String>> {
        // This stream may keep emitting, but InstitutionPaymentProvider uses only its first item.
        return it.downloader.dataFlowable.toObservable()
                .flatMapRightWithEither(function = UserInfoLookupMapper(this))
    }
}
