/*
 * Builds paginated result streams from a first response and a request function that takes a page
 * token. Each emission carries the items so far, whether another page exists, and a Single that
 * loads that page. When the page arrives, the stream emits again with the combined list, and this
 * repeats until the next token is empty. Requests go through a small locked state machine, so
 * repeated triggers reuse one in-flight call and a Left result allows a retry.
 */
package com.qualarel.kingspay.tools

import com.qualarel.kingspay.tools.extensions.mapRight
import org.funktionale.option.Option
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.funktionale.either.Either

fun <L : Any, R : Any, Item, Token> loadMore(response: R,
                                 request: (Token) -> Single<Either<L, R>>,
                                 getList: R.() -> List<Item>,
                                 getNextToken: R.() -> Option<Token>): Flowable<ResponseWithLoadMore<Item, L>> {
    return loadMoreFlowable(response, request, getList, getNextToken)
            .map {
                ResponseWithLoadMore(it.list, it.hasMore, it.loadMoreFlowable.toFlowable())
            }
}

/**
 * Null and empty strings both become None, so an empty token ends pagination.
 */
fun String?.toOption() = if (isNullOrEmpty()) Option.None else Option.Some(this!!)

private fun <L : Any, R : Any, Item, Token> loadMoreInternal(list: List<Item>,
                                                 nextTokenOption: Option<Token>,
                                                 request: (Token) -> Single<Either<L, R>>,
                                                 getList: R.() -> List<Item>,
                                                 getNextToken: R.() -> Option<Token>): Flowable<ResponseWithSingleLoadMore<Item, L>> {
    return if (nextTokenOption.isEmpty()) {
        // This is the last page: hasMore is false, and the load-more Single fails at once if it is
        // still called.
        Flowable.just(ResponseWithSingleLoadMore(list, false, Single.error(RuntimeException("No more data"))))

    } else {
        val cachedRequest = cachedRequest(request(nextTokenOption.get()))
        // Callers learn only success or the Left error. The page data reaches the stream through
        // result.
        val moreFlowable: Single<Either<L, Unit>> = cachedRequest.request.mapRight { }
        // Emits the current list first, then waits on result. For example, 20 items with a token
        // emit (20, true), and after a 20-item page the recursion emits (40, …).
        Flowable.concat(
                Flowable.just(ResponseWithSingleLoadMore(list, true, moreFlowable)),
                cachedRequest.result.flatMap {
                    // Each later page gets its own cachedRequest, built from the same request
                    // function with the next token.
                    loadMoreInternal(list + it.getList(), it.getNextToken(), request, getList, getNextToken)
                }
        )
    }
}

fun <L : Any, R : Any, Item, Token> loadMoreFlowable(response: R,
                                         request: (Token) -> Single<Either<L, R>>,
                                         getList: R.() -> List<Item>,
                                         getNextToken: R.() -> Option<Token>): Flowable<ResponseWithSingleLoadMore<Item, L>> {

    return loadMoreInternal(response.getList(), response.getNextToken(), request, getList, getNextToken)
}

// Shares a single running request; a failed request resets the state so it can be retried.
private fun <L : Any, R : Any> cachedRequest(request: Single<Either<L, R>>): CachedRequest<L, R> {
    val state = StateHolder<LoadState<L, R>>(LoadState.Idle)
    val response: BehaviorProcessor<R> = BehaviorProcessor.create()

    // Deferred so the state is checked on each subscription, not when cachedRequest is built.
    val single = Single.defer {
        state.update {
            when (it) {
                is LoadState.Loading<L, R> -> Pair(it, it.flowable)
                LoadState.Idle -> {
                    val single = request
                            .doOnSuccess { either ->
                                if (either is Either.Right) {
                                    // Only Right values reach result, which starts the next page
                                    // emission in loadMoreInternal.
                                    response.onNext(either.r)
                                }

                                state.update {
                                    // Left returns the state to Idle, so the next subscription
                                    // sends the request again. Right becomes Loaded, and later
                                    // calls get it without a new request.
                                    Pair(either.fold({
                                        LoadState.Idle
                                    }, {
                                        LoadState.Loaded(it)
                                    }), Unit)
                                }
                            }
                            .cache()

                    // Because of cache(), all subscribers to this Single share one upstream
                    // subscription and its result.
                    Pair(LoadState.Loading(single), single)
                }
                is LoadState.Loaded -> Pair(it, Single.just<Either<L, R>>(Either.right(it.data)))
            }
        }
    }

    return CachedRequest(response, single)
}

private data class CachedRequest<L, R>(
        val result: Flowable<R>,
        val request: Single<Either<L, R>>
)

private sealed class LoadState<out L, out R> {

    object Idle : LoadState<Nothing, Nothing>()
    data class Loading<L, R>(val flowable: Single<Either<L, R>>) : LoadState<L, R>()
    data class Loaded<R>(val data: R) : LoadState<Nothing, R>()

}

/**
 * Reads and replaces the value under a lock inside update, which also returns a side result from
 * the same function.
 */
private class StateHolder<T>(private var value: T) {

    fun <R> update(func: (T) -> Pair<T, R>): R = synchronized(this) {
        val (newState, response) = func(value)
        value = newState

        response
    }

}
