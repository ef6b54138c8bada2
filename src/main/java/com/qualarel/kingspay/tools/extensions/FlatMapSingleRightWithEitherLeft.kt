/*
 * Puts any value in a Left Either and returns a Single that succeeds with that Either.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Single
import org.funktionale.either.Either

internal object FlatMapSingleRightWithEitherLeft : (Any) -> Single<Either<Any, Any>> {
    override fun invoke(left: Any): Single<Either<Any, Any>> {
        return Single.just(Either.left(left))
    }
}
