/*
 * Names the two sides of a scanned document, each with a file name and string resources for its
 * title and description.
 */
package com.qualarel.kingspay.model

import com.kingschat.kingspay.R

enum class DocumentScanType(val fileName :  String, val titleRes : Int, val dscriptionRes :  Int)  {

    FRONT(fileName = "scan_document_front.jpg",
            titleRes = R.string.document_front_title,
            dscriptionRes = R.string.scan_document_front_description),
    BACK(fileName = "scan_document_back.jpg",
            titleRes =  R.string.document_back_title,
            dscriptionRes =  R.string.scan_document_back_description);

    companion object {
        const val JPG_SUFFIX : String = ".jpg"
        const val SCANS_DIRECTORY = "document_scans"
        const val TEMP_FILE_PREFIX = "temp_"
    }

    /**
     * Builds the path under the scans directory, e.g. FRONT gives
     * "document_scans/scan_document_front.jpg".
     */
    val fileRelativePath: String get() {
        return Companion.SCANS_DIRECTORY + "/" + fileName
    }
    /**
     * Uses the same directory with "temp_" before the file name, e.g. BACK gives
     * "document_scans/temp_scan_document_back.jpg".
     */
    val tempFileRelativePath: String get() {
        return Companion.SCANS_DIRECTORY + "/" + Companion.TEMP_FILE_PREFIX +
                fileName
    }
}
