package com.obrenia.errorhandler

/**
 * A request failed on the client side (HTTP 4xx, an unknown code or a local failure). reason holds
 * what caused it (exception, error response or code) and statusCode the HTTP code, when known.
 */
data class UnknownClientError(
    val userMessage: String,
    val reason: Any? = null,
    private val statusCode: Int? = null
) : AppError {
    fun statusCode(): Int? = statusCode
}
