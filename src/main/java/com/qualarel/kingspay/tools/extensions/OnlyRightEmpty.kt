/*
 * OnlyRightMapper uses this to drop Left values: it ignores its input and returns an empty
 * Observable.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable

internal object OnlyRightEmpty : (Any) -> Observable<Any> {
    override fun invoke(p1: Any): Observable<Any> {
        return Observable.empty()
    }
}
