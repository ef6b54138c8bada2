/*
 * Used as a mapping function, it takes the contacts Observable from a profile DAO; each emission
 * is either an AppError or a list of UserResponse contacts.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.model.UserResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import org.funktionale.either.Either

object ProfileContactsProvider : (ProfileDaos.ProfileDao) -> Observable<Either<AppError, List<UserResponse>>> {
    override fun invoke(it: ProfileDaos.ProfileDao): Observable<Either<AppError, List<UserResponse>>> {
        return it.getContactsObservable()
    }
}
