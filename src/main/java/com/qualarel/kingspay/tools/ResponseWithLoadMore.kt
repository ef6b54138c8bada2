package com.qualarel.kingspay.tools

import io.reactivex.Flowable
import org.funktionale.either.a_2

/**
 * As a data class, equality also compares loadMoreFlowable, not just the list.
 */
data class ResponseWithLoadMore<T, L>(
        val list: List<T>,
        val hasMore: Boolean,
        val loadMoreFlowable: Flowable<a_2<L, Unit>>)
