/*
 * Turns the QR code source into UI streams: it fetches the stored code, and when that fetch fails
 * with NotFoundError it generates one for the latest user id. Results of both fetch and generation
 * are merged into one error stream and one QR-string stream, all moved to the UI scheduler. The
 * fetch and user-id streams are replayed and reference-counted so several subscribers share one
 * upstream.
 */
package com.qualarel.kingspay.view.payment.myqr

import com.qualarel.kingspay.dao.QrCodeDaos
import com.qualarel.kingspay.model.GenerateQrCodeRequest
import com.qualarel.kingspay.tools.extensions.*
import com.qualarel.kingspay.tools.preferences.UserPreferences
import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.NotFoundError
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.funktionale.option.Option

class MyQrCodePresenter(
        uiScheduler: Scheduler,
        userManager: UserPreferences,
        qrCodeDaos: QrCodeDaos) {
    private val qrCodeOrErrorObservable = qrCodeDaos.qrCodeDaoObservable
            .switchMapRightWithEither { it.downloader.dataFlowable.toObservable() }
            .observeOn(uiScheduler)
            .startWithLoading()
            .replay(1)
            .refCount()

    private val userIdObservable = userManager.observeUserId()
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()
    val userIdSignal = userIdObservable.filter { it.isEmpty() }.map { Unit }

    /**
     * Only a NotFoundError from the fetch starts generation, paired with the latest user id; only
     * defined ids pass, and a newer trigger cancels the previous request through switchMap.
     */
    private val generatedQrOrErrorObservable =
            qrCodeOrErrorObservable.onlyLeft()
                    .filter { it is NotFoundError }
                    .takeLatestFrom(userIdObservable)
                    .onlyDefined()
                    .switchMap { userId ->
                        qrCodeDaos.qrCodeDaoObservable
                                .switchMapRightWithEither {
                                    it.generateQrCode(GenerateQrCodeRequest(userId))
                                            .startWithLoading()
                                }
                    }
                    .observeOn(uiScheduler)
                    .share()

    /**
     * A new merged stream on each read; empty options still pass through to the view.
     */
    val errorObservable: Observable<Option<AppError>>
        get() = Observable.merge(
                qrCodeOrErrorObservable.mapToLeftOption()
                        // Error in case of NotFoundError is handled by generating QrCode
                        .filter { it.isEmpty() || it.get() !is NotFoundError },
                generatedQrOrErrorObservable.mapToLeftOption())

    val qrCodeObservable: Observable<String>
        get() = Observable.merge(qrCodeOrErrorObservable, generatedQrOrErrorObservable)
                .onlyRight()
                .map { it.qrCode }

}
