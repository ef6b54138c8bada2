/*
 * Exposes an ErrorDisplayManager as a function value: invoking it, or calling showOptionError12
 * directly, passes the optional AppError on to showOptionError.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.obrenia.errorhandler.AppError
import com.obrenia.errorhandler.ErrorDisplayManager
import org.funktionale.option.Option

class ShowOptionErrorFunction12(private val errorDisplayManager: ErrorDisplayManager<AppError>) : Function1<Option<AppError>, Unit> {
    fun showOptionError12(p1: Option<AppError>) = errorDisplayManager.showOptionError(p1)

    override fun invoke(p1: Option<AppError>) = showOptionError12(p1)
}
