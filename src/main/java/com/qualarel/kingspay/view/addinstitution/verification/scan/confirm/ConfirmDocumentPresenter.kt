/*
 * Loads the scanned document image for one scan type and, when the user confirms, moves the
 * temporary scan file to its final path, records the scan and schedules its upload. The image load
 * runs as one shared stream that is split into a bitmap output and an error output. Confirmation
 * goes from confirm() through a subject into documentConfirmed. The three public streams all
 * deliver on the UI scheduler.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.confirm

import android.graphics.Bitmap
import com.qualarel.kingspay.dao.FileDaos
import com.qualarel.kingspay.dao.RecipientsDaos
import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.onlyDefined
import com.qualarel.kingspay.tools.extensions.switchMapSingleRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingleRight
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.util.helper.FileHelper
import com.qualarel.kingspay.worker.UploadScheduler
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.option.Option

class ConfirmDocumentPresenter(
        fileHelper: FileHelper,
        fileDaos: FileDaos,
        recipientsDaos: RecipientsDaos,
        workHandler: UploadScheduler,
        confirmDocumentScanType: DocumentScanType,
        uiScheduler: Scheduler
) {
    /**
     * Shared so that scanBitmap and scanErrors reuse one file read while both are subscribed; a
     * subscriber arriving after the load has finished starts a new load.
     */
    private val scanDocumentBitmapEither: Observable<Either<AppError, Bitmap>>

    /**
     * A PublishSubject drops events that arrive with no subscriber, so confirm() does nothing
     * unless documentConfirmed is being observed.
     */
    private val confirmSubject: PublishSubject<Unit> = PublishSubject.create()

    val documentConfirmed: Observable<Unit>

    /**
     * Emits only successful loads; a failed load reaches only scanErrors.
     */
    val scanBitmap: Observable<Bitmap>
    val scanErrors: Observable<Option<AppError>>
    
    init {


        // ---------------------------------------------------------------------------------------------
        //
        // SCAN_DOCUMENT_BITMAP
        //
        scanDocumentBitmapEither = Single.fromCallable { fileHelper.resolveFile(confirmDocumentScanType.tempFileRelativePath) }
                .flatMap { fileHelper.loadBitmap(it) }
                .toObservable()
                .share()
        // ---------------------------------------------------------------------------------------------
        //
        // CONFIRM
        //
        documentConfirmed = confirmSubject
                .map {
                    // Moves the temporary scan to its final path; only a result that passes
                    // onlyDefined goes on to the scan record and upload.
                    fileHelper.moveFile(confirmDocumentScanType.tempFileRelativePath,
                            confirmDocumentScanType.fileRelativePath)
                }
                .onlyDefined()
                .switchMap { file ->
                    fileDaos.documentDaoObservable
                            .switchMapSingleRight { documentDao ->
                            documentDao.addImageScanSingle(confirmDocumentScanType)
                                    .flatMap {
                                        // The upload is enqueued only after addImageScanSingle
                                        // succeeds and the first Right value from the institution
                                        // draft store arrives. firstOrError takes just that one
                                        // value, so the draft code current at that moment is sent.
                                        // Because the steps are joined with switchMap, a newer
                                        // confirm replaces a chain that is still running.
                                        recipientsDaos.createInstitutionDaoObservable
                                                .switchMapToSingleRight { createInstitutionDao ->
                                                    createInstitutionDao.store.dataObservable().onlyRight().firstOrError()
                                                            .doOnSuccess { createInstitutionDraft ->

                                                                workHandler.enqueueUpload(file.absolutePath, confirmDocumentScanType, createInstitutionDraft.code)
                                                            }
                                                }
                                    }

                            }

                }
                .toUnit()
                .observeOn(uiScheduler)
        // ---------------------------------------------------------------------------------------------
        //
        // BITMAP AND ERROR
        //
        scanBitmap = scanDocumentBitmapEither
                .onlyRight()
                .observeOn(uiScheduler)

        // Reads the same shared load as scanBitmap, mapping each result with mapToLeftOption.
        scanErrors = scanDocumentBitmapEither
                .mapToLeftOption()
                .observeOn(uiScheduler)

    }

    /**
     * Starts the confirm chain; each call moves the file and enqueues another upload.
     */
    fun confirm() {
        this.confirmSubject.onNext(Unit)
    }
}
