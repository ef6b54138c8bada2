/*
 * A flat-map step that keeps only Left values: fold sends a Left to OnlyLeftJust for one emission
 * and a Right to OnlyLeftEmpty for none.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.funktionale.either.Either

internal object OnlyLeftMapper : Function<Either<Any, Any>, ObservableSource<Any>> {
    override fun apply(it: Either<Any, Any>): ObservableSource<Any> {
        return it.fold(OnlyLeftJust, OnlyLeftEmpty)
    }
}
