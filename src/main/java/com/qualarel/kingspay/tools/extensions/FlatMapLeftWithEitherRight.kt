/*
 * Wraps any value as a Right Either and emits it as a one-item Observable that then completes.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable
import org.funktionale.either.Either

internal object FlatMapLeftWithEitherRight : (Any) -> Observable<Either<Any, Any>> {
    override fun invoke(p1: Any): Observable<Either<Any, Any>> {
        return Observable.just(Either.right(p1))
    }
}
