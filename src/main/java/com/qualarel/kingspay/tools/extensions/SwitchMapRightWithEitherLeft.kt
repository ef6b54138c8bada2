/*
 * Puts any value in a Left Either and returns an Observable that emits it once and completes.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable
import org.funktionale.either.Either

internal object SwitchMapRightWithEitherLeft : (Any) -> Observable<Either<Any, Any>> {
    override fun invoke(p1: Any): Observable<Either<Any, Any>> {
        return Observable.just(Either.left(p1))
    }
}
