/*
 * Wraps any value as a Left Either and emits it as a one-item Flowable that then completes.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Flowable
import org.funktionale.either.Either

internal object SwitchMapRightFlowableLeft : (Any) -> Flowable<Either<Any, Any>> {
    override fun invoke(p1: Any): Flowable<Either<Any, Any>> {
        return Flowable.just(Either.left(p1))
    }
}
