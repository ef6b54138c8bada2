package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The user's email is not verified, so the payment cannot go on.
 */
object EmailNotVerifiedError : AppError
