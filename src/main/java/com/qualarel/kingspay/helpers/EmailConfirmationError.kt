/*
 * AppError carrying one message string; equality compares that message.
 */
package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError

data class EmailConfirmationError(val message: String) : AppError
