package com.obrenia.errorhandler

/**
 * A payment failed on the server; message is the text shown to the user.
 */
data class ServerError(val message: String) : AppError
