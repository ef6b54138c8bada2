/*
 * Builds the contact list and recipient-selection streams for a payment screen. The shared
 * contacts stream feeds both the filtered, sorted list of adapter items and an error stream, and
 * the current search query re-filters that list. Clicks on contact items carry user ids into a
 * user lookup, whose results, merged with out-of-bank data, are checked against the latest
 * currency and added as recipients to the payment cache for paymentId.
 */
package com.qualarel.kingspay.view.payment.contacts

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.onlyLeft
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.contacts.ContactListItem.ContactItem
import com.qualarel.kingspay.view.payment.contacts.ContactListItem.EmptyItem
import com.qualarel.kingspay.view.payment.contacts.ContactListItem.HeaderItem
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import com.qualarel.kingspay.view.payment.PaymentSource
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.option.Option
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import org.funktionale.either.Either
import java.util.Collections
import java.util.Comparator

/**
 * Nothing loads until a caller subscribes to one of the public streams, because every stream here
 * is cold or reference-counted.
 */
class ContactsPresenter(private val profileDaos: ProfileDaos,
                        recipientsDaos: RecipientsDaos,
                        private val paymentsDao: PaymentsDao,
                        private val uiScheduler: Scheduler,
                        private val paymentId: String,
                        private val currencyDaos: CurrencyDaos,
                        androidProvider: AndroidProvider) {

    /**
     * Each ContactItem gets this subject as its clickObserver, so a click emits that item's user
     * id into userEitherObservable.
     */
    private val clickSubject = PublishSubject.create<String>()
    /**
     * Starts with an empty query, so the full list shows before anything is typed.
     */
    private val queryState: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val outBankDataSubject: PublishSubject<OutBankData> = PublishSubject.create()
    /**
     * replay(1).refCount() lets contactItems and contactsError share one contacts load, and a late
     * subscriber still gets the latest result.
     */
    private val userContactsEitherObservable: Observable<Either<AppError, List<UserResponse>>> = profileDaos.profileDaoObservable
            .switchMapRightWithEither { it.getContactsObservable() }
            .startWithLoading()
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * The query is re-applied through switchMap, so a fresh contact list restarts filtering with
     * the current query. Users with a null or empty userId are dropped, which makes the !! below
     * hold.
     */
    val contactItems = userContactsEitherObservable
            .onlyRight()
            .switchMap({ usersResult ->
                queryState
                        .map { query ->
                            usersResult
                                    .filterNot { it.userId.isNullOrEmpty() }
                                    .map { ContactItem(
                                            name = it.name,
                                            avatarUrl = it.avatarUrl,
                                            userId = it.userId!!,
                                            username = it.username,
                                            clickObserver = clickSubject) }
                                    .filter { matchesQueryFor(item = it, query = query) }
                        }
                        .map { items: List<BaseAdapterItem> ->
                            val itemsResult = mutableListOf<BaseAdapterItem>()
                            // run yields an EmptyItem for also to append. When there are matches,
                            // return@map leaves early with the header and sorted items, so also is
                            // skipped.
                            itemsResult.run {
                                // No contacts at all shows the no-contacts text, while contacts
                                // with no match show the no-matches text.
                                if (usersResult.isEmpty()) {
                                    EmptyItem(androidProvider.getNoContactsText())
                                } else {
                                    if(!items.isEmpty()) {
                                        // Sorts in place, case-insensitively by name, before the
                                        // header is put in front.
                                        Collections.sort(items, getContactComparator())
                                        add(HeaderItem())
                                        addAll(items)
                                        return@map itemsResult
                                    }
                                    EmptyItem(androidProvider.getNoMatchesText())
                                }
                            }.also(itemsResult::add)
                            itemsResult
                        }
            })

    /**
     * The query is split on spaces and an item matches if any word is found, ignoring case, in its
     * username or name. For example, "ann x" matches the name "Anna" through "ann".
     */
    private fun matchesQueryFor(item: BaseAdapterItem, query: String): Boolean = when(query.isEmpty() || item !is ContactItem) {
        true -> true
        false -> query.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.any {
            item.username.toLowerCase().contains(it.toLowerCase())
                    || item.name.toLowerCase().contains(it.toLowerCase())
        }
    }

    val contactsError = userContactsEitherObservable
            .mapToLeftOption()

    // Emits once when no payment id was given
    fun requestPaymentInfo(): Observable<Unit> = Observable.just(paymentId)
            .filter { check -> check.isEmpty() }
            .observeOn(uiScheduler)
            .map { Unit }

    /**
     * Ids whose length equals Formatters.decimalPlaces are ignored. switchMap drops an earlier
     * lookup when a new click arrives, and share() lets userError and recipientDataObservable use
     * one lookup.
     */
    private val userEitherObservable = clickSubject
            .filter { code -> code.length != Formatters.decimalPlaces }
            .switchMap { id ->
                recipientsDaos.userInfoByIdDaoCache[id]
                        .switchMapRightWithEither {
                            it.downloader
                                    .dataFlowable
                                    .startWithLoading()
                                    .toObservable()
                        }
            }
            .observeOn(uiScheduler)
            .share()

    val userError = userEitherObservable
            .mapToLeftOption()

    private fun currencyObservable(): Observable<Option<Currency>> = currencyDaos.currencyDaoCache
            .switchMapRightWithEither { currencyDao -> currencyDao.currencyEitherObservable() }
            .map {
                // A Left becomes None and a Right becomes Some, so a currency error reaches
                // supportsCurrency as None.
                it.fold({ Option.None }, { Option.Some(it) })
            }

    private val recipientDataObservable: Observable<PaymentSource> = userEitherObservable.onlyRight()
            .map { PaymentSource.fromUserInfo(it) }

    /**
     * withLatestFrom drops recipients that arrive before any currency value. Only recipients that
     * support that currency are added to the payment for paymentId, and the stream emits the
     * String that addRecipient returns on success.
     */
    fun openRecipientViewObservable(): Observable<String> = recipientDataObservable
            .mergeWith(outBankDataSubject)
            .withLatestFrom(currencyObservable()) { recipientData, currency ->
                recipientData to currency
            }
            .filter { it.first.supportsCurrency(it.second) }
            .switchMap { data ->
                paymentsDao.recipientPaymentCache[paymentId]
                        .switchMapSingleRight { it.addRecipient(data.first) }
            }.onlyRight()
            .observeOn(uiScheduler)

    /**
     * Because queryState is a BehaviorSubject, the new query re-filters the current contacts
     * without reloading them.
     */
    fun pushQuery(query: String) = queryState.onNext(query)

    /**
     * Calls refreshSingle on the profile dao's downloader, and the returned values are not used
     * here.
     */
    fun refreshContacts() {
        profileDaos.profileDaoObservable
                .switchMapToSingleRight { it.downloader.refreshSingle() }
                .subscribe()
    }

    /**
     * A PublishSubject keeps nothing, so data pushed while openRecipientViewObservable has no
     * subscriber is lost.
     */
    fun pushOutBankData(tmpUser: OutBankData) = outBankDataSubject.onNext(tmpUser)

    /**
     * The casts rely on the sort being applied only to the filtered ContactItem list.
     */
    private fun getContactComparator(): Comparator<BaseAdapterItem> = object: Comparator<BaseAdapterItem> {
        override fun compare(lhs: BaseAdapterItem, rhs: BaseAdapterItem): Int {
            var val1 = (lhs as ContactItem).name
            var val2 = (rhs as ContactItem).name
            val1 = val1.toLowerCase()
            val2 = val2.toLowerCase()
            return val1.compareTo(val2)
        }
    }

    /**
     * Supplies the two empty-state texts, so the presenter needs no Android resources.
     */
    interface AndroidProvider {
        fun getNoContactsText(): String
        fun getNoMatchesText(): String
    }
}
