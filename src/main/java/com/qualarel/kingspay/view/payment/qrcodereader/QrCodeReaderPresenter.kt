/*
 * Takes scanned codes pushed in by the caller, looks each one up as a user or an institution
 * depending on its length, and adds the recipient it finds to the payment identified by paymentId.
 * Both lookup streams are shared, so the success path that feeds the payment update and the error
 * path read one lookup per code instead of starting two. The payment update is a published stream:
 * subscribe to paymentIdObservable first, then call connectPaymentUpdates, because no recipient is
 * added before connecting and results reach only subscribers already present.
 */
package com.qualarel.kingspay.view.payment.qrcodereader

import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.tools.extensions.flatMapLeftWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapLeftWithEither
import com.qualarel.kingspay.tools.extensions.switchMapRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.startWithLoading
import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.PaymentSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

class QrCodeReaderPresenter(recipientsDaos: RecipientsDaos,
                            private val paymentsDao: PaymentsDao,
                            private val paymentId: String,
                            private val uiScheduler: Scheduler) {

    /**
     * Every scan goes into this one subject, and the switchMap steps below drop the pending lookup
     * of an earlier code when a newer code arrives.
     */
    private val scanResultSubject = PublishSubject.create<String>()

    // Codes of any other length are looked up as users, retrying once with the code upper-cased
    private val userResponseObservable = scanResultSubject
            .filter { code -> code.length != Formatters.decimalPlaces }
            .switchMap { code ->
                recipientsDaos.userInfoDaoCache.get(code).switchMapRightWithEither {
                    // Users are followed through the downloader's data flowable rather than a
                    // single refresh, so every value it emits passes on until the next scan
                    // switches away.
                    it.downloader.dataFlowable.toObservable()
                            .switchMapLeftWithEither {
                                // Upper-casing uses the device's default locale.
                                recipientsDaos.userInfoDaoCache.get(code.uppercase(Locale.getDefault()))
                                        .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }

                            }
                            .observeOn(uiScheduler)
                            .startWithLoading()
                }
            }
            .share()

    // Codes of exactly this length are looked up as institutions, retrying once with the code upper-cased
    private val institutionResponseObservable = scanResultSubject
            .filter { code -> code.length == Formatters.decimalPlaces }
            .switchMap { code ->
                recipientsDaos.institutionDaoCache.get(code).switchMapSingleRightWithEither { institution ->
                    institution.downloader.getOrRefreshIfOlderThan(5, TimeUnit.MINUTES)
                            .flatMapLeftWithEither { recipientsDaos.institutionDaoCache.get(code.uppercase(Locale.getDefault()))
                                    .switchMapToSingleRightWithEither {it.downloader.getOrRefreshIfOlderThan(5, TimeUnit.MINUTES) }}
                }.observeOn(uiScheduler)
                        .startWithLoading()
            }
            .share()


    private val recipientDataObservable = Observable.merge(
            userResponseObservable.onlyRight().map { PaymentSource.fromUserInfo(it) },
            institutionResponseObservable.onlyRight().map { PaymentSource.fromInstitution(it) })
            .share()

    /**
     * Each emitted recipient is added to the cached payment, and a newer recipient cancels an
     * unfinished add for the previous one.
     */
    private val updatePaymentDataConnectableObservable = recipientDataObservable
            .switchMap { recipientData ->
                paymentsDao.recipientPaymentCache.get(paymentId).switchMapSingleRight {
                    it.addRecipient(recipientData)
                }.onlyRight()
            }.publish()

    /**
     * Disposing the returned handle stops the payment updates.
     */
    fun connectPaymentUpdates(): Disposable = updatePaymentDataConnectableObservable.connect()

    /**
     * Emits the same paymentId once for each successful add, as a signal that the payment now
     * holds the scanned recipient.
     */
    val paymentIdObservable = updatePaymentDataConnectableObservable
            .map { paymentId }

    /**
     * Debounce keeps only the latest error after one second with no new error, so errors at 0 ms
     * and 400 ms yield just the second one, delivered at 1400 ms.
     */
    fun observeErrors() = Observable.merge(
            userResponseObservable.mapToLeftOption(),
            institutionResponseObservable.mapToLeftOption())
            .debounce(1, TimeUnit.SECONDS, uiScheduler)

    /**
     * The subject is exposed only as an Observer, so callers can push scans but cannot subscribe
     * to them.
     */
    fun scanResultObserver(): Observer<String> = scanResultSubject
}
