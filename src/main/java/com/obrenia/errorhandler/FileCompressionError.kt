/*
 * Error for a file that failed compression, identified by its name.
 */
package com.obrenia.errorhandler

data class FileCompressionError(val fileName: String) : BaseError(fileName)
