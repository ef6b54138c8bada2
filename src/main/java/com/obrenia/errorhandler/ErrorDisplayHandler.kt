package com.obrenia.errorhandler

/**
 * Another name for ErrorHandler.
 */
typealias ErrorDisplayHandler<T> = ErrorHandler<T>
