package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * An API call answered with an error status; code is the HTTP status code.
 */
data class ApiResponseError(val code: Int) : AppError
