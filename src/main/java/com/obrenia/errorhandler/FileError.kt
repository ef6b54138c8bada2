package com.obrenia.errorhandler

/**
 * The file errors (not found, compression, format, upload, unknown) share BaseError as parent.
 */
typealias FileError = BaseError
