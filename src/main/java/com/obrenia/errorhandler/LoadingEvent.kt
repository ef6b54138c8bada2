package com.obrenia.errorhandler

/**
 * The payment screens' name for LoadingError.
 */
typealias LoadingEvent = LoadingError
