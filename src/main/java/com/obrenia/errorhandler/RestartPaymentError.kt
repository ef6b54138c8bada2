package com.obrenia.errorhandler

/**
 * The payment has to be started again.
 */
object RestartPaymentError : AppError
