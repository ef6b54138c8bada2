/*
 * Drives the institution search. Queries from searchRecipient are debounced, lowercased and
 * checked to be five characters long. They are then looked up either in the institution cache
 * (useCache) or in the recipients cache, giving an Either of error or response. That shared stream
 * feeds errorObservable and adapterItemsObservable. Load-more requests combine with the latest
 * response, but they run only after connectLoadMore connects the published chain. Rows selected by
 * the user come out through recipientObservable.
 */
package com.qualarel.kingspay.view.payment.searchinstitution

import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.dao.RecipientsResponse
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.view.payment.PaymentSource
import com.obrenia.errorhandler.DefaultError
import com.obrenia.errorhandler.InvalidQueryLengthError
import com.obrenia.errorhandler.NoItemsError
import com.obrenia.errorhandler.NotFoundError
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.funktionale.either.Either

open class SearchInstitutionBasePresenter(
        private val uiScheduler: Scheduler,
        private val useCache: Boolean,
        recipientsDaos: RecipientsDaos
) {

    private val loadMoreSubject: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val searchQuerySubject: PublishSubject<String> = PublishSubject.create<String>()
    private val recipientSubject: PublishSubject<PaymentSource> = PublishSubject.create<PaymentSource>()

    /**
     * The 500 ms debounce runs on uiScheduler, and startWith adds an immediate empty query, so the
     * first state is InvalidQueryLengthError. replay(1).refCount() shares one lookup between all
     * consumers, gives the latest result to late subscribers and releases the upstream when none
     * remain.
     */
    private val allDataObservable = searchQuerySubject
            .debounce(500, TimeUnit.MILLISECONDS, uiScheduler)
            .startWith("")
            .map { it.toLowerCase() }
            // only queries of exactly five characters are searched
            .map<Either<DefaultError, String>> {
                // For example "ab12c" passes, while "ab12" or "ab12cd" become
                // InvalidQueryLengthError without touching any cache.
                if (it.length != 5) Either.left<DefaultError, String>(InvalidQueryLengthError)
                else Either.right(it)
            }
            .switchMapRightWithEither { query ->
                if (useCache)
                    // This cache key is uppercased with the default locale, while the recipients
                    // path below uses the lowercased query as is.
                    recipientsDaos.institutionDaoCache.get(query.toUpperCase(Locale.getDefault()))
                            .switchMapRightWithEither {
                                val unwrappedInstitution =
                                        it.downloader.dataFlowable.mapLeft {
                                            // NotFoundError becomes NoItemsError, so an unknown
                                            // code is shown as an empty result. A found
                                            // institution is wrapped as a one-element response
                                            // with hasMore false, so load more does nothing on
                                            // this path.
                                            if (it is NotFoundError) NoItemsError
                                            else it
                                        }.mapRight {
                                            RecipientsResponse(
                                                    institutions = listOf(it.institution),
                                                    hasMore = false,
                                                    loadMoreObservable = Observable.empty()
                                            )
                                        }
                                unwrappedInstitution.observeOn(uiScheduler).startWithLoading().toObservable()
                            }
                else
                    recipientsDaos.recipientsDaoCache.get(query)
                            .switchMapRightWithEither {
                                it.dataMoreObservable.startWithLoading().observeOn(uiScheduler)
                            }
            }.mapRightWithEither {
                // An empty institution list is turned into NoItemsError, so both consumers treat
                // it as an error instead of an empty success.
                if (it.institutions.isEmpty()) Either.left(NoItemsError)
                else Either.right(it)
            }
            .replay(1)
            .refCount()

    /**
     * Carries the error side of the shared stream, delivered on uiScheduler.
     */
    val errorObservable = allDataObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * When the stream holds an error, the mapping falls back to an empty list, so the list clears.
     */
    val adapterItemsObservable = allDataObservable
            .mapRight { recipientsResponse ->
                if (recipientsResponse.institutions.isNotEmpty())
                    // Only the first institution becomes a row, even when the recipients path
                    // returns more. The row gets recipientSubject so its selection reaches
                    // recipientObservable.
                    listOf(InstitutionItem(recipientsResponse.institutions.first(), recipientSubject))
                else
                    emptyList<BaseAdapterItem>()
            }
            .mapToRightOr(listOf())
            .observeOn(uiScheduler)

    /**
     * Each loadMore tick takes the latest response and runs its loadMoreObservable only when
     * hasMore is true. publish() keeps all of this idle until connectLoadMore is called.
     */
    private val loadMoreConnectableObservable = loadMoreSubject
            .takeLatestFrom(allDataObservable)
            .switchMapRightWithEither { recipientsResponse ->
                if (recipientsResponse.hasMore)
                    recipientsResponse.loadMoreObservable.startWithLoading()
                else
                    Observable.empty<Either<DefaultError, Unit>>()
            }
            .observeOn(uiScheduler)
            .publish()

    val recipientObservable: Observable<PaymentSource> = recipientSubject

    /**
     * The returned Disposable is the only way to stop the load-more chain, so the caller must keep
     * and dispose it.
     */
    open fun connectLoadMore(): Disposable = loadMoreConnectableObservable.connect()

    fun searchRecipient(query: String) {
        searchQuerySubject.onNext(query)
    }

    fun loadMore() {
        loadMoreSubject.onNext(Unit)
    }
}
