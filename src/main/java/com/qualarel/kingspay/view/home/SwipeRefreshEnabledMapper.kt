/*
 * Maps a data load result to a flag: false for any AppError, true for any DataItems.
 */
package com.qualarel.kingspay.view.home

import com.obrenia.errorhandler.AppError
import io.reactivex.functions.Function
import org.funktionale.either.Either

object SwipeRefreshEnabledMapper : Function<Either<AppError, HomePresenter.DataItems>, Boolean> {
    override fun apply(it: Either<AppError, HomePresenter.DataItems>): Boolean {
        return it.fold(AlwaysFalseErrorPredicate, AlwaysTruePredicate)
    }

}
