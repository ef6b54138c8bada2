package com.obrenia.errorhandler

/**
 * The payment screens' name for AppError.
 */
typealias ErrorEvent = AppError
