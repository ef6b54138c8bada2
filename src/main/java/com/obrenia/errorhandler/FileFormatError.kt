/*
 * Error naming a file with its expected and provided formats.
 */
package com.obrenia.errorhandler

data class FileFormatError(val fileName: String, val expectedFormat: String, val providedFormat: String) : BaseError(fileName)
