/*
 * Combines a user result and a history result into one Either; as an RxJava BiFunction it suits
 * two-source operators such as zip.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.model.User
import com.obrenia.errorhandler.AppError
import com.qualarel.kingspay.model.HistoryResponse
import io.reactivex.functions.BiFunction
import org.funktionale.either.Either
import org.funktionale.either.eitherSequential

object CombineEithers : BiFunction<Either<AppError, User>, Either<AppError, Either<AppError, HistoryResponse>>, Either<AppError, List<Any>>> {
    override fun apply(r1: Either<AppError, User>, r2: Either<AppError, Either<AppError, HistoryResponse>>): Either<AppError, List<Any>> {
        // The result is a Left if either input is a Left; otherwise it is a Right holding both
        // values in order. The second value is the inner history Either itself.
        return listOf(r1, r2).eitherSequential()
    }
}
