/*
 * Data error holding a message and a nullable status code.
 */
package com.obrenia.errorhandler

data class DefaultApiError(val message: String, val statusCode: Int?) : AppError
