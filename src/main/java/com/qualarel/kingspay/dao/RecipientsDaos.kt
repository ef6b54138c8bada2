/*
 * Builds per-user data-access objects for recipient search, institution lookup by code, user info
 * by code or id, and a draft for creating an institution. Each kind comes from
 * userCacheProvider.createCache, keyed by a UserKey. The lookup kinds pair a remote KingspayApi
 * call, subscribed on networkScheduler, with a key-value store whose key is a URL-like path, so
 * the key differs per user and per custom key. CreateInstitutionDao keeps one InstitutionDraft per
 * user in a Store, and its add methods fill that draft step by step before createInstitution sends
 * the finished InstitutionData.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors2
import com.qualarel.kingspay.helpers.mapEitherKnownError
import com.qualarel.kingspay.helpers.toDefaultError
import com.qualarel.kingspay.model.Bank
import com.qualarel.kingspay.model.CountryData
import com.qualarel.kingspay.model.CreateInstitutionApiError
import com.qualarel.kingspay.model.DocumentDraft
import com.qualarel.kingspay.model.InstitutionData
import com.qualarel.kingspay.model.InstitutionDraft
import com.qualarel.kingspay.model.InstitutionResponse
import com.qualarel.kingspay.model.PaymentServiceType
import com.qualarel.kingspay.model.RecipientsCodesResponse
import com.qualarel.kingspay.model.UserInfoResponse
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.loadMore
import com.qualarel.kingspay.tools.toOption
import com.qualarel.kingspay.tools.extensions.cacheWithTimeout
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.extensions.switchMapRight
import com.qualarel.kingspay.tools.store.Downloader
import com.qualarel.kingspay.tools.store.Store
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.obrenia.errorhandler.AppError
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.funktionale.either.Either
import org.funktionale.option.getOrElse

/**
 * Shared dependencies for the inner DAO classes, which are inner so they can use these constructor
 * fields directly; networkScheduler runs API calls, while computationScheduler goes to Downloader,
 * Store and cacheWithTimeout.
 */
class RecipientsDaos constructor(
        private val service: KingspayApi,
        private val networkScheduler: Scheduler,
        private val gson: Gson,
        private val keyValueStoreDb: StoreFactory,
        private val userCacheProvider: UserCacheFactory,
        private val networkObservableProvider: NetworkObservableProvider,
        private val computationScheduler: Scheduler
) {

    /**
     * Unlike the other caches, this one is read at once with get() and no argument, because its
     * key has no custom part (Nothing?).
     */
    val createInstitutionDaoObservable = userCacheProvider.createCache { userKey: UserKey<Nothing?> -> CreateInstitutionDao(userKey) }
            .get()

    /**
     * Here customKey is the search query, used both in the store path and in the userCodes
     * request.
     */
    val recipientsDaoCache = userCacheProvider.createCache { userKey: UserKey<String> -> RecipientsDao(userKey) }

    /**
     * Here customKey is the institution code looked up by findInstitution.
     */
    val institutionDaoCache = userCacheProvider.createCache { userKey: UserKey<String> -> InstitutionDao(userKey) }

    val userInfoDaoCache = userCacheProvider.createCache { userKey: UserKey<String> -> UserInfoDao(userKey) }

    /**
     * Here customKey is an optional user id; when it is absent, the key's own userId is used.
     */
    val userInfoByIdDaoCache = userCacheProvider.createCache { userKey: UserKey<String> -> UserInfoByIdDao(userKey) }

    /**
     * Searches a user's institution codes and pages through the results with a next-token.
     */
    inner class RecipientsDao(private val userKey: UserKey<String>) {

        /**
         * The downloader only fetches the first page (nextToken null); the store path includes the
         * query, so each query is cached under its own key. The ttl is 5 min = 300000 ms and the
         * retention is 20 min = 1200000 ms.
         */
        private val downloader = Downloader<AppError, RecipientsCodesResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create<RecipientsCodesResponse>(url = "/user/${userKey.userId}/institutions/search?query=${userKey.customKey}",
                        gson = GsonConverter(Gson(), RecipientsCodesResponse::class.java)
                ),
                downloader = { institutions(null) },
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20)
        )

        /**
         * Each successful first page is expanded by loadMore into a paged list, then wrapped as
         * RecipientsResponse with the list, a hasMore flag and an observable that loads further
         * pages; error values pass through untouched.
         */
        val dataMoreObservable: Observable<Either<AppError, RecipientsResponse>> = downloader.dataFlowable
                .switchMapRight {
                    // Later pages call institutions with the previous response's token; a null
                    // institutions list counts as an empty page, and a null token becomes an empty
                    // Option.
                    loadMore(
                            response = it,
                            request = this::institutions,
                            getList = { institutions.orEmpty() },
                            getNextToken = { nextToken.toOption() }
                    )
                }
                .mapRight { RecipientsResponse(
                        institutions = it.list,
                        hasMore = it.hasMore,
                        loadMoreObservable = it.loadMoreFlowable.toObservable())
                }
                .cacheWithTimeout(computationScheduler)
                .toObservable()

        /**
         * The same method serves the first page (null token) and later pages; subscribeOn moves
         * the request onto networkScheduler.
         */
        private fun institutions(nextToken: String?): Single<Either<AppError, RecipientsCodesResponse>> =
                service.userCodes(nextToken, userKey.customKey)
                        .subscribeOn(networkScheduler)
                        .handleEitherRestErrors2()

    }

    /**
     * Builds an institution-creation draft locally across several steps; only createInstitution
     * talks to the server.
     */
    inner class CreateInstitutionDao(private val userKey: UserKey<Nothing?>) {

        /**
         * The store path has no custom part, so each user has exactly one draft. This store uses
         * the injected gson, while the downloaders below build a new Gson().
         */
        val store = Store<InstitutionDraft>(
                computationScheduler,
                keyValueStoreDb.create(
                        url = "/user/${userKey.userId}/institution/create",
                        gson = GsonConverter(
                                gson,
                                InstitutionDraft::class.java)
                )
        )

        /**
         * Turns a failed create response into a typed error by parsing its body as
         * CreateInstitutionApiError; toDefaultError then maps the result to Either<AppError, T>.
         */
        private fun <T> Single<T>.mapEitherKnownCreateInstitutionError(gson: Gson): Single<Either<AppError, T>> {
            return this.mapEitherKnownError { body, statusCode ->
                // parsing failures are kept inside the returned Try
                org.funktionale.tries.Try {
                    val institutionCreateError = gson.fromJson(
                            body.string(),
                            CreateInstitutionApiError::class.java)

                    // The HTTP status code is copied onto the parsed error, so the result carries
                    // both the body fields and the status.
                    institutionCreateError.copy(statusCode = statusCode)
                }
            }.toDefaultError()
        }

        /**
         * Every add method follows the same pattern: start from the stored draft, or from a fresh
         * InstitutionDraft() when the store is empty, copy in only its own fields, save it, and
         * emit the updated draft. Fields set by other steps are kept.
         */
        fun addPaymentInfo(bank: Bank, accountNumber: String, code: String, paymentServiceType: PaymentServiceType): Single<InstitutionDraft> =
                store.updateWithData {
                    (if (it.isEmpty()) InstitutionDraft() else it.get().value).copy(
                            code = code,
                            paymentServiceType = paymentServiceType,
                            bank = bank,
                            accountNumber = accountNumber)

                }.map { it.value }

        /**
         * Sends the finished data without reading or clearing the stored draft; failures are
         * turned into typed errors by the helper above.
         */
        fun createInstitution(institutionData: InstitutionData): Single<Either<AppError, InstitutionData>> {
            return service.createInstitution(institutionData)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownCreateInstitutionError(gson)
        }

        fun addDocumentSingle(document: DocumentDraft): Single<InstitutionDraft> {
            return store.updateWithData {
                (if (it.isEmpty()) InstitutionDraft() else it.get().value).copy(document = document)
            }.map { it.value }
        }

        /**
         * An empty bvn is stored as null, so "" gives null and "123" stays "123".
         */
        fun addBvnSingle(bvn: String): Single<InstitutionDraft> {
            return store.updateWithData {
                (if (it.isEmpty()) InstitutionDraft() else it.get().value)
                        .copy(bvn = if (bvn.isNotEmpty()) bvn else null)
            }.map { it.value }
        }

        fun addBaseInstitutionData(name: String, countryData: CountryData, password: String): Single<InstitutionDraft> =
                store.updateWithData {
                    (if (it.isEmpty()) InstitutionDraft() else it.get().value)
                            .copy(name = name,
                                    countryData = countryData,
                                    password = password)
                }.map { it.value }

        fun addContactInfo(person: String, email: String, phonePrefixData: CountryData, phoneNumber: String): Single<InstitutionDraft> =
                store.updateWithData {
                    (if (it.isEmpty()) InstitutionDraft() else it.get().value).copy(
                            contactEmail = email,
                            contactPerson = person,
                            phoneNumberWithoutPrefix = phoneNumber,
                            phonePrefixCountryData = phonePrefixData)
                }.map { it.value }

        /**
         * Clears the draft by writing an empty Option, so the next add method starts from
         * InstitutionDraft(); the saved value is dropped and Unit is emitted.
         */
        fun initializeCreateInstitutionDraft(): Single<Unit> =
                store.updateData { org.funktionale.option.Option.empty() }
                        .map {}

        fun addDetails(bio: String): Single<InstitutionDraft> {
            return store.updateWithData {
                (if (it.isEmpty()) InstitutionDraft() else it.get().value).copy(bio = bio)
            }.map { it.value }
        }
    }

    /**
     * Looks up a single institution by its code and caches it under a path that contains that
     * code.
     */
    inner class InstitutionDao(private val userKey: UserKey<String>) {

        val downloader = Downloader<AppError, InstitutionResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create(url = "/user/${userKey.userId}/institutions/code/${userKey.customKey}",
                        gson = GsonConverter(Gson(), InstitutionResponse::class.java)
                ),
                downloader = this::fetchInstitution,
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20)
        )

        /**
         * Called by the downloader, which gives no arguments, so the code comes from userKey.
         */
        private fun fetchInstitution(): Single<Either<AppError, InstitutionResponse>> {
            return service.findInstitution(userKey.customKey)
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors2()
        }
    }

    /**
     * Looks up user info by a code, with the same cache timing as the other downloaders.
     */
    inner class UserInfoDao(private val userKey: UserKey<String>) {

        val downloader = Downloader<AppError, UserInfoResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create(url = "/user/${userKey.userId}/userinfo/code/${userKey.customKey}",
                        gson = GsonConverter(Gson(), UserInfoResponse::class.java)
                ),
                downloader = this::fetchUserInfoByCode,
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20)
        )

        private fun fetchUserInfoByCode(): Single<Either<AppError, UserInfoResponse>> {
            return service.userInfoByCode(
                    userKey.customKey)
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors2()
        }
    }

    /**
     * Looks up user info by id and falls back to the key's own user.
     */
    inner class UserInfoByIdDao(private val userKey: UserKey<String>) {

        // without a given id the user's own id is used
        val downloader = Downloader<AppError, UserInfoResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create(url = "/user/${userKey.userId}/userinfo/id/" +
                        userKey.customKey.toOption().getOrElse { userKey.userId },
                        gson = GsonConverter(Gson(), UserInfoResponse::class.java)
                ),
                downloader = this::userInfo,
                ttlMillis = TimeUnit.MINUTES.toMillis(5),
                retentionDelayMillis = TimeUnit.MINUTES.toMillis(20)
        )

        /**
         * Uses the same fallback as the store path, so the cache key matches the id that is
         * requested. For example, with no customKey and userId "42", the key is
         * /user/42/userinfo/id/42 and the request is for "42".
         */
        private fun userInfo(): Single<Either<AppError, UserInfoResponse>> {
            return service.userInfoById(
                    userKey.customKey.toOption().getOrElse { userKey.userId })
                    .subscribeOn(networkScheduler)
                    .handleEitherRestErrors2()
        }
    }

}
