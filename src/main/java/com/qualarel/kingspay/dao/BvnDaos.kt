/*
 * Gives each user a BvnDao that sends BVN verification requests and reports whether the BVN is
 * verified. A successful verifyBvn pushes a signal into a private subject that isBvnVerified
 * listens to. So an open status stream checks once on subscribe and checks again after each
 * successful verification. Both calls run on the network scheduler and return failures as Either
 * lefts.
 */
package com.qualarel.kingspay.dao

import com.qualarel.kingspay.api.service.KingspayApi
import com.qualarel.kingspay.helpers.BvnBadRequestError
import com.qualarel.kingspay.helpers.BvnNotFoundError
import com.qualarel.kingspay.helpers.handleEitherRestErrors2
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.VerifyBvnRequest
import com.qualarel.kingspay.tools.extensions.mapLeft
import com.qualarel.kingspay.tools.store.UserCacheFactory
import com.qualarel.kingspay.tools.store.UserKey
import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.NotFoundError
import com.obrenia.errorhandler.UnknownClientError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either

class BvnDaos(private val networkScheduler: Scheduler,
              private val gson: Gson,
              private val userCacheProvider: UserCacheFactory,
              private val service: KingspayApi) {

    /**
     * createCache builds one BvnDao for each user key, and the result of get() is kept for the
     * life of this object.
     */
    val bvnDaoCache = userCacheProvider.createCache {
        BvnDao(key = it)
    }.get()

    inner class BvnDao(key: UserKey<Void>) {
        // Only verifyBvn emits here, and only after a Right result, so failed verifications never
        // cause a status check.
        private val refreshIsBvnVerified = PublishSubject.create<Unit>()

        // Known API errors are parsed with gson into a Left, so the refresh check in doOnSuccess
        // sees both outcomes as a success signal.
        fun verifyBvn(verifyBvnRequest: VerifyBvnRequest) =
                service.verifyBvn(verifyBvnRequest)
                        .subscribeOn(networkScheduler)
                        .mapEitherKnownApiError(gson)
                        .doOnSuccess { if (it.isRight()) refreshIsBvnVerified.onNext(Unit) }

        // startWith(Unit) makes the first check run on subscribe. flatMapSingle starts one check
        // for each later signal, and overlapping checks can each emit.
        fun isBvnVerified(): Observable<Either<AppError, Unit>> =
                refreshIsBvnVerified.startWith(Unit)
                        .flatMapSingle {
                            service.isBvnVerified()
                                    .subscribeOn(networkScheduler)
                                    .handleEitherRestErrors2()
                                    // Not found and HTTP 400 responses get BVN-specific errors
                                    .mapLeft {
                                        // Other errors, including client errors with other status
                                        // codes, pass through unchanged.
                                        if (it is NotFoundError) BvnNotFoundError.instance
                                        else if (it is UnknownClientError && it.statusCode() == 400) BvnBadRequestError.instance
                                        else it
                                    }
                        }
    }
}
