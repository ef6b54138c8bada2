package com.obrenia.errorhandler

/**
 * The same type as AppError; as a value it is AppError's generic error.
 */
typealias DefaultError = AppError
