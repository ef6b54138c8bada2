package com.obrenia.errorhandler

/**
 * The requested item does not exist (HTTP 404, or nothing stored).
 */
object NotFoundError : AppError
