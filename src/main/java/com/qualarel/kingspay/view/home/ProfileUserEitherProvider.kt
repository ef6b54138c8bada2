/*
 * Takes a one-shot refresh from a profile DAO's downloader, a Single of an AppError or the User,
 * which matches CombineEithers' first argument.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.model.User
import com.obrenia.errorhandler.AppError
import io.reactivex.Single
import org.funktionale.either.Either

object ProfileUserEitherProvider : (ProfileDaos.ProfileDao) -> Single<Either<AppError, User>> {
    override fun invoke(it: ProfileDaos.ProfileDao): Single<Either<AppError, User>> {
        return it.downloader.refreshSingle()
    }
}
