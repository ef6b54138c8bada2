/*
 * Base Flowable that holds a required upstream Flowable, rejecting null in the initializer, and
 * exposes it through source() for HasUpstreamPublisher.
 */
package com.qualarel.kingspay.tools.rx

import io.reactivex.Flowable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.fuseable.HasUpstreamPublisher
import org.reactivestreams.Publisher

abstract class SourceFlowable<T, R> constructor(source: Flowable<T>): Flowable<R>(), HasUpstreamPublisher<T> {
    init {
        ObjectHelper.requireNonNull(source, "source is null")
    }

    private val source: Flowable<T> = source

    override fun source(): Publisher<T> = source
}
