/*
 * Wraps any value as Either.left inside a Single that emits at once; its right type is Nothing.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Single
import org.funktionale.either.Either

internal object SwitchMapSingleRightLeft : (Any?) -> Single<Either<Any?, Nothing>> {
    override fun invoke(value: Any?): Single<Either<Any?, Nothing>> = Single.just(Either.left(value))
}
