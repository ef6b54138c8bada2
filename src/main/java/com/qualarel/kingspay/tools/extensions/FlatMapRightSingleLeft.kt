/*
 * Wraps any value as a Left Either inside a Single that succeeds with it at once.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Single
import org.funktionale.either.Either

internal object FlatMapRightSingleLeft : (Any) -> Single<Either<Any, Any>> {
    override fun invoke(p1: Any): Single<Either<Any, Any>> {
        return Single.just(Either.left(p1))
    }
}
