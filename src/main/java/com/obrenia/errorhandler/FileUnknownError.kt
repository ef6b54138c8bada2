/*
 * File error with an optional name and message, both null by default.
 */
package com.obrenia.errorhandler

data class FileUnknownError protected constructor(
    val fileName: String? = null,
    val message: String? = null
) : BaseError(null)
