/*
 * Provides per-user data access for saved payment cards of two providers, Interswitch and Stripe.
 * Each provider has an inner DAO that pairs API calls with a Downloader holding that user's card
 * list in a key-value store. Create and remove calls first hit the API. When the call succeeds,
 * they edit the stored list in place rather than downloading it again, so the cached list matches
 * the server without another fetch.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.network.NetworkObservableProvider
import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.model.CheckInterswitchCardRequest
import com.qualarel.kingspay.model.CreateStripeCardRequest
import com.qualarel.kingspay.model.CreateStripeCardResponse
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.model.StripeSetupIntentResponse
import com.qualarel.kingspay.model.UserCardsResponse
import com.qualarel.kingspay.model.toCardData
import com.qualarel.kingspay.tools.extensions.flatMapRight
import com.qualarel.kingspay.tools.extensions.mapRight
import com.qualarel.kingspay.tools.GsonConverter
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

/**
 * Gives out the DAOs only as observables built by the user cache factory, so callers reach a DAO
 * through the cache rather than by constructing one.
 */
class CardDaos(
        private val networkScheduler: Scheduler,
        private val networkObservableProvider: NetworkObservableProvider,
        private val keyValueStoreDb: StoreFactory,
        private val gson: Gson,
        private val userCacheProvider: UserCacheFactory,
        private val computationScheduler: Scheduler,
        private val service: KingspayApi
) {
    /**
     * The public getters read backing fields declared further down; this works because a getter
     * runs only after construction has finished.
     */
    val interswitchDao: Observable<Either<AppError, InterswitchDao>>
        get() = interswitchDaoObservable
    val stripeDao: Observable<Either<AppError, StripeDao>>
        get() = stripeDaoObservable

    /**
     * Each cache is created once, when this class is constructed, with a factory that builds a new
     * DAO for a given UserKey.
     */
    private val stripeDaoObservable: Observable<Either<AppError, StripeDao>> = userCacheProvider.createCache { key: UserKey<Void> -> StripeDao(key) }.get()
    private val interswitchDaoObservable: Observable<Either<AppError, InterswitchDao>> = userCacheProvider.createCache { key: UserKey<Void> -> InterswitchDao(key) }.get()

    inner class InterswitchDao(private val key: UserKey<Void>) {
        // The store path includes the user id, so each user's cards are stored apart. The TTL is
        // one hour (3,600,000 ms) and the retention delay is one day (86,400,000 ms).
        val downloader = Downloader<AppError, UserCardsResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create(url = "/user/${key.userId}/interswitch/cards/", gson = GsonConverter(gson, UserCardsResponse::class.java)),
                downloader = {
                    service.interswitchCards()
                            .subscribeOn(networkScheduler)
                            .mapEitherKnownApiError(gson)
                },
                ttlMillis = TimeUnit.HOURS.toMillis(1L),
                retentionDelayMillis = TimeUnit.DAYS.toMillis(1L))

        // The cache is edited only after the API call succeeds; a failed create leaves the stored
        // list unchanged. The caller receives the server's new card, not the updated list.
        fun createCard(cardDataToSave: CardDataToSave): Single<Either<AppError, Sources.CardData>> {
            return service.createInterswitchCard(cardDataToSave)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .flatMapRight { newCard ->
                        downloader.updateIfHasDataSingle {
                            // Appends the new card to the end of the current cached list, e.g. [a,
                            // b] becomes [a, b, new].
                            UserCardsResponse(cards = it.cards + newCard)
                        }
                                .map { newCard }
                    }
        }

        // Only the outcome matters here, so a successful response body is replaced with Unit and
        // never touches the cache.
        fun checkCard(checkInterswitchCardRequest: CheckInterswitchCardRequest): Single<Either<AppError, Unit>> {
            return service.checkInterswitchCard(checkInterswitchCardRequest)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .mapRight { }
        }

        // Removes the card from the cache using the id passed in by the caller. For example,
        // cached ids [a, b] with cardId b leave [a].
        fun removeCard(cardId: String): Single<Either<AppError, Unit>> {
            return service.deleteInterswitchCard(cardId)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .flatMapRight { downloader.updateIfHasDataSingle { UserCardsResponse(cards = it.cards.filter { it.id != cardId }) }.map { }}
        }
    }

    inner class StripeDao(private val key: UserKey<Void>)  {
        val downloader = Downloader<AppError, UserCardsResponse>(
                computationScheduler = computationScheduler,
                networkObservableProvider = networkObservableProvider,
                store = keyValueStoreDb.create(url = "/user/${key.userId}/stripe/cards/", gson = GsonConverter(gson, UserCardsResponse::class.java)),
                downloader = {
                    service.stripeCards()
                            .subscribeOn(networkScheduler)
                            .mapEitherKnownApiError(gson)
                },
                ttlMillis = TimeUnit.HOURS.toMillis(1L),
                retentionDelayMillis = TimeUnit.DAYS.toMillis(1L))

        /**
         * The create response is converted with toCardData before being appended, because the
         * cached list holds card data rather than create responses.
         */
        fun createCard(paymentMethodToken: String): Single<Either<AppError, CreateStripeCardResponse>> {
            return service.createStripeCard(CreateStripeCardRequest(paymentMethodToken))
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .flatMapRight { newCard ->
                        downloader.updateIfHasDataSingle {
                            UserCardsResponse(cards = it.cards + newCard.toCardData())
                        }
                                .map { newCard }
                    }
        }

        /**
         * Reads the setup intent straight from the API, with no caching.
         */
        fun getSetupIntent(): Single<Either<AppError, StripeSetupIntentResponse>> {
            return service.stripeSetupIntent()
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
        }

        /**
         * Unlike the Interswitch removal, this filters the cache by the cardId in the server's
         * response rather than by the argument.
         */
        fun removeCard(cardId: String): Single<Either<AppError, Unit>> {
            return service.removeStripeCard(cardId)
                    .subscribeOn(networkScheduler)
                    .mapEitherKnownApiError(gson)
                    .flatMapRight { response ->
                        downloader.updateIfHasDataSingle {
                            // The inner `it` shadows the outer list: it refers to each card, so
                            // every card whose id equals response.cardId is dropped.
                            UserCardsResponse(cards = it.cards.filter { it.id != response.cardId })
                        }.map { }
                    }
        }
    }
}
