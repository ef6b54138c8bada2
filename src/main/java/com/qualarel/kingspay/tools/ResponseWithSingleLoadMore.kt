/*
 * Holds one page of items, whether more exist, and a Single that loads more once.
 */
package com.qualarel.kingspay.tools

import io.reactivex.Single
import org.funktionale.either.Either

data class ResponseWithSingleLoadMore<T, L>(
        val list: List<T>,
        val hasMore: Boolean,
        val loadMoreFlowable: Single<Either<L, Unit>>)
