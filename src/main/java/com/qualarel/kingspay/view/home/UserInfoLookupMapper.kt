package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.UserInfoResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

/**
 * A found super user lets the renewal go on under the generated payment id; a failed lookup stays
 * a Left upstream and never reaches this mapper.
 */
class UserInfoLookupMapper(private val parent: UserInfoEitherProvider) : (UserInfoResponse) -> Observable<Either<AppError, String>> {
    override fun invoke(it: UserInfoResponse): Observable<Either<AppError, String>> {
        return Observable.just<Either<AppError, String>>(Either.right(parent.parent.parent.paymentId))
    }
}
