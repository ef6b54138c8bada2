package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

/**
 * The user's BVN has not been verified, so the payment cannot go on.
 */
object BvnNotVerifiedError : AppError
