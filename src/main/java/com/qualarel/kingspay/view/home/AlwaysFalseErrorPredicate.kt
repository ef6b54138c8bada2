/*
 * Error branch that maps every AppError to false.
 */
package com.qualarel.kingspay.view.home

import com.obrenia.errorhandler.AppError

object AlwaysFalseErrorPredicate : (AppError) -> Boolean {
    override fun invoke(it: AppError): Boolean {
        return false
    }

}
