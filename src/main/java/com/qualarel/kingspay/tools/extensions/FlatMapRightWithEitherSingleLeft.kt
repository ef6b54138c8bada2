/*
 * Turns any value into a Left Either held by a Single that succeeds with it immediately.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Single
import org.funktionale.either.Either

internal object FlatMapRightWithEitherSingleLeft : (Any) -> Single<Either<Any, Any>> {
    override fun invoke(p1: Any): Single<Either<Any, Any>> {
        return Single.just(Either.left(p1))
    }
}
