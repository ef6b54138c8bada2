/*
 * Turns camera-screen calls into reactive streams. captureImage, cropImage and showError push into
 * PublishSubjects, and the public observables map those pushes through this package's mapper
 * objects and deliver them on uiScheduler. A capture click yields the temp File for the scan type.
 * A crop request runs FileHelper.cropAndSaveImage, and its result feeds both the success stream
 * and errorOptions. Pushes made before anything subscribes are lost, since a PublishSubject does
 * not replay.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import android.graphics.Rect
import android.util.Size

import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.toUnit
import com.qualarel.kingspay.util.helper.FileHelper
import com.obrenia.errorhandler.AppError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.io.File
import org.funktionale.option.Option

class CaptureDocumentPresenter(
    fileHelper: FileHelper,
    uiScheduler: Scheduler,
    confirmDocumentScanType: DocumentScanType,
) {

    private val cropImageSubject = PublishSubject.create<FileHelper.CropImageParams>()
    private val errorSubject = PublishSubject.create<Throwable>()
    private val captureImageClickedSubject = PublishSubject.create<Unit>()

    /**
     * share() keeps this to one crop per request, even though both the success stream and
     * errorOptions subscribe here.
     */
    private val cropResultObservable = cropImageSubject.run {
        flatMap(CropImageMapper(fileHelper, confirmDocumentScanType))
                .share()
    }

    private val capturedFileObservable = captureImageClickedSubject
            .map(CaptureFileMapper(fileHelper, confirmDocumentScanType))
            .observeOn(uiScheduler)

    private val cropAndSaveImageObservable = cropResultObservable.onlyRight()
            .toUnit()
            .observeOn(uiScheduler)

    val errorOptions: Observable<Option<AppError>> = Observable.merge(
            errorSubject.map(ThrowableToErrorMapper),
            cropResultObservable.mapToLeftOption()
    ).observeOn(uiScheduler)

    /**
     * A click emits false. Each error option then emits true unless it holds a LoadingError, so a
     * loading failure leaves capture disabled.
     */
    val captureEnabled: Observable<Boolean> = Observable.merge(
        captureImageClickedSubject.map(ClickToFalseMapper),
        errorOptions.map(NonFatalErrorFilter)
    ).observeOn(uiScheduler)

    fun captureImage() {
        captureImageClickedSubject.onNext(Unit)
    }

    fun cropImage(width: Int, height: Int, rect: Rect) {
        cropImageSubject.onNext(FileHelper.CropImageParams(
                Size(width, height),
                rect
        ))
    }

    fun showError(error: Throwable) {
        errorSubject.onNext(error)
    }

    fun getCapturedFile(): Observable<File> =
            capturedFileObservable

    fun getCropAndSaveImageObservable(): Observable<Unit> =
            cropAndSaveImageObservable

}
