/*
 * A flat-map step that keeps only Right values: fold sends a Left to OnlyRightEmpty for no
 * emission and a Right to OnlyRightJust for one.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.funktionale.either.Either

internal object OnlyRightMapper : Function<Either<Any, Any>, ObservableSource<Any>> {
    override fun apply(it: Either<Any, Any>): ObservableSource<Any> {
        return it.fold(OnlyRightEmpty, OnlyRightJust)
    }
}
