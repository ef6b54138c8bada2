/*
 * Yields true only when terms are required and login is confirmed; for example, required true with
 * confirmed false gives false.
 */
package com.qualarel.kingspay.view.home

import io.reactivex.functions.Function

class TermsRequiredMapper(private val areTermsRequired: Boolean) : Function<Boolean, Boolean> {
    override fun apply(isLoginConfirmed: Boolean): Boolean {
        return areTermsRequired && isLoginConfirmed
    }
}
