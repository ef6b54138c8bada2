/*
 * Upload failure with an optional file name and message, both null by default.
 */
package com.obrenia.errorhandler

data class FileUploadError protected constructor(
    val fileName: String? = null,
    val message: String? = null
) : BaseError(null)
