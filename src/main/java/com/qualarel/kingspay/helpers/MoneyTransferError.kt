/*
 * AppError bundling a message with the Transaction and Transfer it refers to.
 */
package com.qualarel.kingspay.helpers

import com.qualarel.kingspay.model.Transaction
import com.qualarel.kingspay.model.Transfer
import com.obrenia.errorhandler.AppError

data class MoneyTransferError(
    val message: String,
    val transaction: Transaction,
    val transfer: Transfer,
) : AppError
