/*
 * Error for a missing file, identified by its name.
 */
package com.obrenia.errorhandler

data class FileNotFoundError(val fileName: String) : BaseError(fileName)
