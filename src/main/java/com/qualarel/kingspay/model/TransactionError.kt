/*
 * AppError carrying a message, with transaction defaulting to Transaction("Unknown") when none is
 * given.
 */
package com.qualarel.kingspay.model

import com.obrenia.errorhandler.AppError

data class TransactionError(
        val message: String,
        val transaction: Transaction = Transaction("Unknown")
) : AppError
