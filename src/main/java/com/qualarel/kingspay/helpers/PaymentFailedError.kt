package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The payment failed.
 */
object PaymentFailedError : AppError
