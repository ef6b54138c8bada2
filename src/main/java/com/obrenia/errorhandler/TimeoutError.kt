package com.obrenia.errorhandler

/**
 * Waiting for a result took too long.
 */
object TimeoutError : AppError
