package com.obrenia.errorhandler

/**
 * The server failed (HTTP 5xx). reason holds what caused it and statusCode the HTTP code, when
 * known.
 */
data class UnknownServerError(
    val userMessage: String,
    val reason: Any? = null,
    val statusCode: Int? = null
) : AppError
