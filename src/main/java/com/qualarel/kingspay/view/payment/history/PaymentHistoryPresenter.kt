/*
 * Turns the history DAO stream into adapter items, error streams and a swipe-refresh flag for the
 * payment history view. Only successful transactions are kept, sorted newest first and grouped
 * under date titles, then followed by a progress row when more pages exist and a header row when
 * nothing is left. The history stream is replayed and shared, so every consumer sees the latest
 * response. loadMore, refresh and retry push into subjects whose pipelines run only after
 * connect() is called, and disposing its result stops them.
 */
package com.qualarel.kingspay.view.payment.history

import com.qualarel.kingspay.dao.HistoryDaos
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.plusIf
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.Formatters
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.obrenia.errorhandler.AppError
import org.funktionale.option.Option
import com.qualarel.kingspay.tools.extensions.stringToOption
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Presenter use to drive payment history view. It returns adapter items according to history
 */
class PaymentHistoryPresenter(private val historyDaos: HistoryDaos,
                              uiScheduler: Scheduler,
                              dateTitleFormatter: (Long) -> String) {

    /**
     * These subjects hold no past values, so a loadMore, refresh or retry signal sent before
     * connect() is dropped.
     */
    private val loadMoreSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * Only transactions whose state is exactly "success" are kept. distinctUntilChanged drops a
     * response equal to the previous one, so the list is not rebuilt. replay(1).refCount() shares
     * one upstream subscription and gives late subscribers the last value.
     */
    private val historyDataObservable = historyDaos.historyDaoObservable
            .switchMapRightWithEither { it.data }
            .mapRight { response ->
                val filtered =  response.historyTransactions.filter { "success" == it.state }
                response.copy(historyTransactions = filtered)
            }
            .distinctUntilChanged()
            .startWithLoading()
            .replay(1)
            .refCount()

    /**
     * Items are built only from successful responses and delivered on the UI scheduler.
     */
    private val adapterItemsObservable = historyDataObservable
            .onlyRight()
            .map {
                historyDataResponse ->
                historyDataResponse.historyTransactions
                        .sortedByDescending { it.createdAt?.toLong() ?: 0L }
                        .groupBy {
                            // groupBy keeps keys in first-seen order, so after the sort the date
                            // groups stay newest first.
                            dateTitleFormatter(it.createdAt?.toLong() ?: 0L)
                        }
                        // each date group starts with its title, followed by its transactions
                        .flatMap { entry ->
                            listOf<BaseAdapterItem>()
                                    .plus(TitleAdapterItem(entry.key))
                                    .plus(entry.value
                                            .map { item ->
                                                PaymentAdapterItem(
                                                        item.getAvatarUrl(),
                                                        item.getDisplayName(),
                                                        Formatters.formatDate(item.createdAt?.toLong() ?: 0L),
                                                        item.state ?: "",
                                                        Currency.fromNameOrDefault(item.currency),
                                                        item.amount,
                                                        item.topic ?: "",
                                                        item.transactionId ?: "",
                                                        item.recipient != null,
                                                        item.type.stringToOption() ) })
                        }
                        .plusIf(ProgressAdapterItem) {
                            // The progress row goes last only when the server reports more pages.
                            // HeaderItem is added when the filtered list is empty, so a page with
                            // only failed transactions shows just the header.
                            historyDataResponse.hasMore
                        }
                        .plusIf(HeaderItem) { historyDataResponse.historyTransactions.isEmpty() }
            }
            .observeOn(uiScheduler)

    /**
     * Each loadMore signal is applied to the current history response. With no more pages nothing
     * is loaded, and switchMap lets a newer request replace one still running.
     */
    private val loadMoreConnectable = loadMoreSubject.takeLatestFrom(historyDataObservable)
            .switchMapRightWithEither {
                when {
                    it.hasMore -> it.loadMoreObservable.startWithLoading()
                    else -> Observable.empty()
                }
            }
            .publish()

    /**
     * Refresh and retry share one pipeline. Each signal re-reads the DAO, and a newer signal
     * cancels a refresh still in progress.
     */
    private val refreshConnectable = Observable.merge(refreshSubject, retrySubject).switchMap {
                historyDaos.historyDaoObservable
                        .switchMapSingleRightWithEither {
                            it.downloader.refreshSingle()
                        }
                        .startWithLoading()
            }
            .publish()

    /**
     * Only refresh failures reach errorObservable. Failures of the history stream itself go to
     * loadErrorObservable.
     */
    private val refreshErrorsObservable = refreshConnectable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Swipe-to-refresh is enabled only while the latest history value is a Right.
     */
    private val swipeRefreshEnabledObservable = historyDataObservable
            .map { either -> either.fold({ false }, { true }) }
            .observeOn(uiScheduler)

    private val historyErrorsObservable = historyDataObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    fun itemsObservable() = adapterItemsObservable
    fun refreshEnabledObservable() = swipeRefreshEnabledObservable
    fun loadErrorObservable(): Observable<Option<AppError>> = historyErrorsObservable
    fun errorObservable(): Observable<Option<AppError>> = refreshErrorsObservable

    /**
     * Both connectables start here, and disposing the result stops both.
     */
    fun connect(): Disposable = CompositeDisposable(
            loadMoreConnectable.connect(),
            refreshConnectable.connect()
    )

    fun loadMore() {
        loadMoreSubject.onNext(Unit)
    }

    fun retry() {
        retrySubject.onNext(Unit)
    }

    fun refresh() {
        refreshSubject.onNext(Unit)
    }

}
