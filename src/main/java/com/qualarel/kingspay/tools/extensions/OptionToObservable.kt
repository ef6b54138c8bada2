/*
 * A flat-map step that unwraps an Option: None becomes an empty Observable that just completes,
 * while Some emits its held value once and then completes.
 */
package com.qualarel.kingspay.tools.extensions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import org.funktionale.option.Option

internal object OptionToObservable : Function<Option<Any>, ObservableSource<Any>> {
    override fun apply(t: Option<Any>): ObservableSource<Any> {
        return if (t.isEmpty()) {
            Observable.empty()
        } else {
            Observable.just<Any>(t.orNull())
        }
    }
}
