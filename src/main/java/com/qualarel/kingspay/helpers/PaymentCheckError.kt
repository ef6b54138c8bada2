package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The checks made before a payment failed.
 */
object PaymentCheckError : AppError
