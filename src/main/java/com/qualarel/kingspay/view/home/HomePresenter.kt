/*
 * Builds every stream that the home screen binds to, from profile, history, contact and currency
 * sources plus view events pushed in through PublishSubjects. History and contacts are combined
 * into one Either per refresh, which feeds three streams: the adapter list, the swipe-refresh flag
 * and the history error. Swipe refresh and currency selection run only between a call to connect()
 * and disposal of the Disposable it returns. Most outputs are moved to uiScheduler with observeOn,
 * so subscribers receive them on that scheduler. The super-user renewal and donation inputs are
 * each filtered, switched to a request, and shared between an error stream and a success stream.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.dao.CurrencyDaos
import com.qualarel.kingspay.dao.HistoryDataResponse
import com.qualarel.kingspay.dao.HistoryDaos
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.tools.FirebaseConfiguration
import com.qualarel.kingspay.tools.RandomStringGenerator
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.mapToRightOr
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.onlyTrue
import com.qualarel.kingspay.tools.extensions.onlyFalse
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.tools.extensions.toObservableWithLoading
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.plusIf
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.qualarel.kingspay.util.AppVersionParser
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.util.CurrencyWithAcceptedList
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.history.HeaderItem
import com.qualarel.kingspay.view.payment.history.PaymentAdapterItem
import com.qualarel.kingspay.view.payment.history.SeeAllAdapterItem
import com.qualarel.kingspay.view.payment.history.TitleAdapterItem
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData
import com.qualarel.kingspay.view.payment.title.TitleFormatter
import com.obrenia.errorhandler.AppError
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.toOption

/**
 * The DAOs and preferences are read lazily: each stream below touches them only when subscribed,
 * except the two that connect() starts.
 */
class HomePresenter(
        private val uiScheduler: Scheduler,
        private val profileDaos: ProfileDaos,
        val currencyDaos: CurrencyDaos,
        private val historyDaos: HistoryDaos,
        val paymentsDao: PaymentsDao,
        val recipientsDaos: RecipientsDaos,
        private val paymentHistoryTitle: String,
        val idGenerator: RandomStringGenerator,
        private val userManager: UserPreferences,
        private val titleAndroidProvider: TitleFormatter,
        superUserRenewalDataObservable: Observable<SuperUserRenewalData>,
        donationRecipientCodeObservable: Observable<DonateData>) {

    /**
     * Each subject is a PublishSubject, so a value pushed before anything subscribes is dropped
     * and not replayed.
     */
    private val screenStartSubject = PublishSubject.create<Unit>()
    private val backClickSubject = PublishSubject.create<Unit>()
    private val scanPermissionSubject = PublishSubject.create<Boolean>()
    private val changeCurrencyClickSubject = PublishSubject.create<Unit>()
    private val paymentClickSubject = PublishSubject.create<Unit>()
    private val addClickSubject = PublishSubject.create<Unit>()
    private val sendClickSubject = PublishSubject.create<Unit>()
    private val requestClickSubject = PublishSubject.create<Unit>()
    private val deleteClickSubject = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject keeps the last selected currency, so a selectCurrency call made before
     * connect() is still handled once connect() subscribes, though only the latest value is.
     */
    private val currencySubject = BehaviorSubject.create<Currency>()
    private val profileRefreshSubject = PublishSubject.create<Unit>()
    private val swipeRefreshSubject = PublishSubject.create<Unit>()
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * distinctUntilChanged before onlyTrue means a run of identical combined results emits once.
     * For example, combined values true, true, false, true produce two emissions.
     */
    private val combinedUserObservable = Observable.combineLatest(userManager.observeLoggedIn(),
            userManager.observeFirstLaunch(),
            BooleanAndNotCombiner())
            .distinctUntilChanged()
            .onlyTrue()
            .toUnit()
            .observeOn(uiScheduler)


    /**
     * If the upstream completes, repeatWhen resubscribes on each later requestProfileRefresh, so
     * observeEnabled and observeFirstLaunch are read again.
     */
    private val termsConfirmedObservable = userManager.observeEnabled()
            .flatMapObservable { areTermsRequired ->
                userManager.observeFirstLaunch().map(TermsRequiredMapper(areTermsRequired))
            }
            .onlyTrue()
            .toUnit()
            .repeatWhen { profileRefreshSubject }
            .observeOn(uiScheduler)

    /**
     * replay(1).refCount() shares one profile subscription among all subscribers, and a late
     * subscriber gets the latest value at once. The subscription is dropped when the last
     * subscriber leaves.
     */
    private val userEitherObservable: Observable<Either<AppError, User>> = profileDaos.profileDaoObservable
            .switchMapRightWithEither(ProfileUserObservableProvider)
            .startWithLoading()
            .replay(1)
            .refCount()

    /**
     * Emits Unit only for config values that pass isVersionSupported; any other value is filtered
     * out and emits nothing.
     */
    private val minAppVersionObservable = FirebaseConfiguration
            .getMinAppVersionFlowable()
            .toObservable()
            .filter {
                isVersionSupported(it)
            }
            .map(IgnoreStringConsumer)
            .observeOn(uiScheduler)

    /**
     * Returns true when AppVersionParser.isUpdateRequired reports true for the current version
     * against the given minimum, so a true result lets the update signal through. An empty minimum
     * returns false without parsing.
     */
    private fun isVersionSupported(minSupportedVersion: String): Boolean {

        return if (minSupportedVersion.isEmpty()) false
        else {
            val minSupportedVersionStructure = AppVersionParser.parseVersion(minSupportedVersion)
            // The current version is the fixed string passed here, not a value read at runtime.
            val currentAppVersionStructure = AppVersionParser.parseVersion("v3.3.1")
            val required = AppVersionParser.isUpdateRequired(currentAppVersionStructure, minSupportedVersionStructure)
            required
        }
    }

    /**
     * Shares the cached profile Either from userEitherObservable, so reading the first name does
     * not start a second profile load.
     */
    private val firstNameObservable: Observable<String> = userEitherObservable
            .mapRight(FirstNameExtractor)
            .mapToRightOr("")
            .observeOn(uiScheduler)

    /**
     * Cached with replay(1) so the take(1) in historyDataEitherObservable receives the latest
     * contacts at once instead of waiting for a new load.
     */
    private val userContactsEitherObservable: Observable<Either<AppError, List<UserResponse>>>
            = profileDaos.profileDaoObservable
            .switchMapRightWithEither(ProfileContactsProvider)
            .mapRight(FirstEightContactsMapper)
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    /**
     * distinctUntilChanged sits before startWithLoading, so an unchanged history result is not
     * emitted again, while the loading value still comes first on each subscription.
     */
    private val historyDataObservable: Observable<Either<AppError, HistoryDataResponse>>
            = historyDaos.historyDaoObservable
            .switchMapRightWithEither(HistoryDataQuery)
            .mapRight(RecentSuccessfulHistory)
            .distinctUntilChanged()
            .startWithLoading()
            .replay(1)
            .refCount()

    /**
     * switchMap drops the lookup for an earlier selection. Only the latest selection keeps an
     * inner subscription.
     */
    private val currencySelectedEitherObservable = currencySubject
            .switchMap { selectedCurrency ->
                currencyDaos.currencyDaoCache
                        .switchMapSingleRight(SelectCurrencyForDao(selectedCurrency))
            }

    /**
     * switchMap drops a currency lookup still in progress when another change-currency click
     * arrives, so only the result for the latest click reaches the view.
     */
    private val changeCurrencyObservable = changeCurrencyClickSubject
            .switchMap {
                currencyDaos.currencyDaoCache
                        .switchMapRightWithEither(TakeFirstCurrencyEither)
                        .map(EitherToOption)
                        .map(CurrencySelectionMapper)
            }
            .observeOn(uiScheduler)

    private val screenStartObservable = screenStartSubject
    private val backClickObservable = backClickSubject
    /**
     * Splits the single permission subject into a granted stream and a denied stream, and each
     * stream emits Unit.
     */
    private val scanPermissionGrantedObservable = scanPermissionSubject
            .onlyTrue()
            .map { Unit }
    private val scanPermissionDeniedObservable = scanPermissionSubject
            .onlyFalse()
            .map { Unit }
    private val paymentClickObservable = paymentClickSubject
    private val addClickObservable = addClickSubject
    private val sendClickObservable = sendClickSubject
    private val requestClickObservable = requestClickSubject
    private val deleteClickObservable = deleteClickSubject


    /**
     * publish() turns this into a ConnectableObservable. Swipe events do nothing until connect()
     * is called, and an event pushed before that is lost. switchMap drops a refresh still running
     * when a new swipe arrives.
     */
    private val refreshConnectableObservable = swipeRefreshSubject.switchMap {
        val single1 = profileDaos.profileDaoObservable.switchMapToSingleRightWithEither(ProfileUserEitherProvider)
        val single2 = historyDaos.historyDaoObservable.switchMapToSingleRight(HistoryEitherProvider)
        // Single.zip waits for both the profile and history requests to finish and then combines
        // the two results with CombineEithers.
        Single.zip(single1, single2, CombineEithers).toObservableWithLoading()
    }.publish()

    /**
     * Each history value is paired with a single snapshot of the contacts. Because of take(1), a
     * later change to the contacts alone does not emit a new pair. repeatWhen resubscribes after
     * completion whenever requestRetry is called.
     */
    private val historyDataEitherObservable = historyDataObservable
            .flatMapRightWithEither {
                userContactsEitherObservable
                        .take(1)
                        .mapRight(ContactsToData(it))
            }
            .repeatWhen { retrySubject }
            .replay(1)
            .refCount()

    /**
     * Turns the combined history and contacts result into the rows of the list, and mapToRightOr
     * supplies an empty list as the fallback.
     */
    private val adapterItemsObservable = historyDataEitherObservable
            .mapRight {
                val historyData = it.historyData
                val contacts = it.contacts

                // Row order: the payments header item, then the title, one row per transaction, a
                // see-all row when NonEmptyHistoryFilter holds, HeaderItem when EmptyHistoryFilter
                // holds, and the other-services row. For example, three transactions with only the
                // first condition true give seven rows.
                listOf<BaseAdapterItem>()
                        .plus(MakePaymentToInstitutionsAdapterItem(
                                scanQrCodeClick = screenStartObservable,
                                openNewInstitutionClick = backClickSubject,
                                makeInstitutionTransferClick = paymentClickSubject,
                                changeCurrencyClick = changeCurrencyClickSubject)
                        )
                        .plus(TitleAdapterItem(paymentHistoryTitle))
                        .plus(historyData.historyTransactions.map {
                            // createdAt is force-unwrapped with !!, so each transaction needs a
                            // non-null createdAt here. isUser is true only when recipient is
                            // non-null, and toOption maps a null type to None.
                            PaymentAdapterItem(
                                    avatarURL = it.getAvatarUrl(),
                                    name = it.getDisplayName(),
                                    dateOfPayment = Formatters.formatDate(it.createdAt!!.toLong()),
                                    state = it.state.orEmpty(),
                                    currency = Currency.fromNameOrDefault(it.currency),
                                    amount = it.amount,
                                    topic = it.topic.orEmpty(),
                                    transactionId = it.transactionId.orEmpty(),
                                    isUser = it.recipient != null,
                                    typeOption = it.type.toOption())
                        })
                        .plusIf(
                                other = SeeAllAdapterItem(deleteClickSubject),
                                condition = NonEmptyHistoryFilter(historyData)
                        )
                        .plusIf(
                                other = HeaderItem,
                                condition = EmptyHistoryFilter(historyData)
                        )
                        .plus(OtherServicesAdapterItem(addClickSubject, requestClickSubject, sendClickSubject, PublishSubject.create()))
            }
            .mapToRightOr(listOf())
            .observeOn(uiScheduler)

    /**
     * Derives the swipe-refresh flag from the same shared result as the list, so both always
     * reflect the same load.
     */
    private val enableSwipeRefreshObservable = historyDataEitherObservable
            .map(SwipeRefreshEnabledMapper)
            .observeOn(uiScheduler)

    /**
     * Reports the outcome of each swipe refresh as an Option of AppError for the view.
     */
    private val refreshResultObservable = refreshConnectableObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    private val historyDataErrorObservable = historyDataEitherObservable
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * share() makes the error stream and the success stream use one upstream subscription. A
     * subscriber that joins later misses values emitted before it joined.
     */
    private val superUserRenewalTransactionObservable = superUserRenewalDataObservable
            .filter(ConfirmPinLengthPredicate)
            .switchMap(SuperUserRenewalMapper(this))
            .share()

    private val donationInstitutionObservable = donationRecipientCodeObservable
            .filter(PinLengthPredicate)
            .switchMap(DonationInstitutionSwitch(this))
            .share()

    /**
     * Both shared sources feed this stream, and only the error side of each Either is passed on,
     * as an Option.
     */
    private val errorObservable = Observable
            .merge(superUserRenewalTransactionObservable, donationInstitutionObservable)
            .mapToLeftOption()
            .observeOn(uiScheduler)

    /**
     * Only the right values of each shared source reach the view here, which keeps success apart
     * from errorObservable.
     */
    private val superUserAndDonationObservable = Observable.merge(
            donationInstitutionObservable.onlyRight(),
            superUserRenewalTransactionObservable.onlyRight())
            .observeOn(uiScheduler)

    /**
     * Each getter returns the same stored instance on every call, so repeated subscribers share
     * the operators already defined above.
     */
    fun getAdapterItemsObservable(): Observable<List<BaseAdapterItem>> {
        return adapterItemsObservable
    }

    fun getChangeCurrencyObservable(): Observable<CurrencyWithAcceptedList> {
        return changeCurrencyObservable
    }

    fun getSuperUserAndDonationObservable(): Observable<DeepLinkForwardData> {
        return superUserAndDonationObservable
    }

    fun getErrorObservable(): Observable<Option<AppError>> {
        return errorObservable
    }

    fun getEnableSwipeRefreshObservable(): Observable<Boolean> {
        return enableSwipeRefreshObservable
    }

    fun getHistoryDataErrorObservable(): Observable<Option<AppError>> {
        return historyDataErrorObservable
    }

    fun getFirstNameObservable(): Observable<String> {
        return firstNameObservable
    }

    fun getMinAppVersionObservable(): Observable<Unit> {
        return minAppVersionObservable
    }

    fun getAddClickObservable(): Observable<Unit> {
        return addClickObservable
    }

    fun getRequestClickObservable(): Observable<Unit> {
        return requestClickObservable
    }

    fun getDeleteClickObservable(): Observable<Unit> {
        return deleteClickObservable
    }

    fun getSendClickObservable(): Observable<Unit> {
        return sendClickObservable
    }

    fun getPaymentClickObservable(): Observable<Unit> {
        return paymentClickObservable
    }

    fun getScanPermissionGrantedObservable(): Observable<Unit> {
        return scanPermissionGrantedObservable
    }

    fun getScreenStartObservable(): Observable<Unit> {
        return screenStartObservable
    }

    fun getRefreshResultObservable(): Observable<Option<AppError>> {
        return refreshResultObservable
    }

    fun getBackClickObservable(): Observable<Unit> {
        return backClickObservable
    }

    /**
     * Emits when the result of combining the logged-in and first-launch flags changes to true.
     */
    fun getUserDataObservable(): Observable<Unit> {
        return combinedUserObservable
    }

    fun getScanPermissionDeniedObservable(): Observable<Unit> {
        return scanPermissionDeniedObservable
    }

    fun getTermsConfirmedObservable(): Observable<Unit> {
        return termsConfirmedObservable
    }

    /**
     * Only has an effect after termsConfirmedObservable's upstream has completed and repeatWhen is
     * waiting for a signal.
     */
    fun requestProfileRefresh() {
        profileRefreshSubject.onNext(Unit)
    }

    /**
     * The currency lookup runs only while the Disposable returned by connect() is live.
     */
    fun selectCurrency(currency: Currency) {
        currencySubject.onNext(currency)
    }

    fun onScanPermissionChanged(granted: Boolean) {
        scanPermissionSubject.onNext(granted)
    }

    /**
     * Starts the swipe-refresh pipeline and the currency-selection subscription; the result of the
     * selection is not consumed. Disposing the returned CompositeDisposable stops both. Call it
     * once per active screen, because each call opens a new connection and a new subscription.
     */
    fun connect(): Disposable {
        return CompositeDisposable(
                refreshConnectableObservable.connect(),
                currencySelectedEitherObservable.subscribe()
        )
    }

    /**
     * Resubscribes historyDataEitherObservable only when its upstream has already completed.
     */
    fun requestRetry() {
        retrySubject.onNext(Unit)
    }

    /**
     * Has no effect unless connect() has been called and its Disposable is still live.
     */
    fun requestSwipeRefresh() {
        swipeRefreshSubject.onNext(Unit)
    }

    /**
     * Holds one history result together with the contacts snapshot taken for it.
     */
    data class DataItems(
            val historyData: HistoryDataResponse,
            val contacts: List<UserResponse>)
}
