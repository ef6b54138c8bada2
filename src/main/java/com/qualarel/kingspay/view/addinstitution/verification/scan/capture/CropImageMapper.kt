/*
 * Used by the presenter's flatMap. Each crop request runs FileHelper.cropAndSaveImage on the file
 * resolved from the scan type's tempFileRelativePath, the same path CaptureFileMapper returns, and
 * converts the resulting Either of AppError or File into an ObservableSource.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.util.helper.FileHelper
import com.obrenia.errorhandler.AppError
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File
import org.funktionale.either.Either

internal class CropImageMapper(
    private val fileHelper: FileHelper,
    private val documentScanType: DocumentScanType,
) : Function<FileHelper.CropImageParams, ObservableSource<out Either<AppError, File>>> {
    override fun apply(it: FileHelper.CropImageParams): ObservableSource<out Either<AppError, File>> =
            fileHelper.cropAndSaveImage(
                    fileHelper.resolveFile(documentScanType.tempFileRelativePath),
                    it
            ).toObservable()
}
