/*
 * Turns any value into a Right Either and emits it once from an Observable, then completes.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable
import org.funktionale.either.Either

internal object SwitchMapLeftWithEitherRight : (Any) -> Observable<Either<Any, Any>> {
    override fun invoke(p1: Any): Observable<Either<Any, Any>> {
        return Observable.just(Either.right(p1))
    }
}
