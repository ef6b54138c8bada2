package com.obrenia.errorhandler

/**
 * The server could not process the request (HTTP 422, or an unknown token error). reason holds the
 * error response, when there is one.
 */
data class UnprocessableEntityError(
    val userMessage: String,
    val reason: Any? = null
) : AppError
