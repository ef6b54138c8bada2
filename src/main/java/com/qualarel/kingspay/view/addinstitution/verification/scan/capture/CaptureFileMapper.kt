/*
 * Maps each capture click to the File that FileHelper resolves from the scan type's
 * tempFileRelativePath, so every click for one scan type yields the same path.
 */
package com.qualarel.kingspay.view.addinstitution.verification.scan.capture

import com.qualarel.kingspay.model.DocumentScanType
import com.qualarel.kingspay.util.helper.FileHelper
import io.reactivex.functions.Function
import java.io.File

internal class CaptureFileMapper(
    private val fileHelper: FileHelper,
    private val documentScanType: DocumentScanType,
) : Function<Unit, File> {
    override fun apply(it: Unit): File =
            fileHelper.resolveFile(documentScanType.tempFileRelativePath)
}
