/*
 * Keeps the signed-in user's profile per user. The outer class exposes a stream of ProfileDao
 * instances built through the user cache factory. Each instance owns a Downloader that fetches the
 * current user over the network and persists it in a key-value store scoped to that user. Contacts
 * are read from the downloader's data stream. An email edit goes to the server first and only then
 * patches the stored user, so the local copy changes only after the server call succeeds.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.handleEitherRestErrors2
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.User
import com.qualarel.kingspay.model.UserEmailUpdate
import com.qualarel.kingspay.model.UserResponse
import com.qualarel.kingspay.tools.GsonConverter
import com.qualarel.kingspay.tools.extensions.flatMapRight
import com.qualarel.kingspay.tools.extensions.flatMapRightWithEither
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.store.Downloader
import com.qualarel.kingspay.tools.store.StoreFactory
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.funktionale.either.Either
import java.util.concurrent.TimeUnit

class ProfileDaos(
        private val payService: KingspayApi,
        private val networkScheduler: Scheduler,
        private val gson: Gson,
        private val keyValueStoreDb: StoreFactory,
        private val networkObservableProvider: NetworkObservableProvider,
        private val userCacheProvider: UserCacheFactory,
        private val computationScheduler: Scheduler) {

    /**
     * Built by the user cache factory from the ProfileDao constructor, which receives a UserKey;
     * errors are delivered as Left values of AppError.
     */
    val profileDaoObservable: Observable<Either<AppError, ProfileDao>> = userCacheProvider.createCache(::ProfileDao).get()

    inner class ProfileDao(private val key: UserKey<Void>) {

        // The store path embeds the user id, so each user's profile sits under its own prefix. The
        // fetch unwraps the user field with a non-null assertion, so a response without it throws.
        // The ttl of 15 minutes and retention of one day are passed as 900000 and 86400000
        // milliseconds.
        val downloader: Downloader<AppError, User> = Downloader(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create("/user/${key.userId}/profile/",
                        GsonConverter(gson, User::class.java)),
                downloader = {
                    payService.getCurrentUser()
                            .subscribeOn(networkScheduler)
                            .handleEitherRestErrors2()
                            .mapRight { it.user!! }
                },
                ttlMillis = TimeUnit.MINUTES.toMillis(15),
                retentionDelayMillis = TimeUnit.DAYS.toMillis(1))

        // Only Right values are mapped; a null contacts field becomes an empty list, so
        // subscribers never receive null.
        fun getContactsObservable(): Observable<Either<AppError, List<UserResponse>>> {
            return downloader.dataFlowable
                    .mapRight { it.contacts ?: emptyList() }
                    .toObservable()
        }

        fun editEmail(newEmail: String): Single<Either<AppError, Unit>> {
            return payService.updateUserEmail(UserEmailUpdate(newEmail))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .flatMapRight {
                        // Runs only after the server accepted the new address. The stored user is
                        // copied with the new email only when the downloader already holds data,
                        // and the result is collapsed to Unit.
                        downloader.updateIfHasDataSingle { it.copy(email = newEmail) }.map { Unit }
                    }
        }

        // Takes the first value from the downloader's data stream and sends the user's current
        // email to the same update endpoint again; a null email throws on the non-null assertion.
        fun resendEmail(): Single<Either<AppError, Unit>> {
            return downloader.dataFlowable.firstOrError()
                    .flatMapRightWithEither { user ->
                        payService.updateUserEmail(UserEmailUpdate(user.email!!))
                                .subscribeOn(networkScheduler)
                                .mapEitherKnownApiError(gson)
                                .mapRight { Unit }
                    }
        }
    }
}
