/*
 * Holds one page of items, whether more exist, and a Flowable that loads more.
 */
package com.qualarel.kingspay.tools

import io.reactivex.Flowable
import org.funktionale.either.Either

data class ResponseWithLoadMore<T, L>(
        val list: List<T>,
        val hasMore: Boolean,
        val loadMoreFlowable: Flowable<Either<L, Unit>>)
