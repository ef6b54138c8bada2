/*
 * Passes renewal data only when its recipientCode has exactly Formatters.decimalPlaces characters;
 * shorter or longer codes fail.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData
import io.reactivex.functions.Predicate

object ConfirmPinLengthPredicate : Predicate<SuperUserRenewalData> {
    override fun test(data: SuperUserRenewalData): Boolean {
        return data.recipientCode.length == Formatters.decimalPlaces
    }
}
