/*
 * OnlyRightMapper uses this to pass Right values through, emitting the input once as an
 * Observable.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable

internal object OnlyRightJust : (Any) -> Observable<Any> {
    override fun invoke(p1: Any): Observable<Any> {
        return Observable.just(p1)
    }
}
