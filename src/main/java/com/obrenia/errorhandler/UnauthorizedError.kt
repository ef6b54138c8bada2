package com.obrenia.errorhandler

/**
 * The server refused the credentials (HTTP 401).
 */
object UnauthorizedError : AppError
