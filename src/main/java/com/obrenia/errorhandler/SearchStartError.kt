package com.obrenia.errorhandler

/**
 * No search has been started yet.
 */
object SearchStartError : AppError
