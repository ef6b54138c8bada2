/*
 * Accepts donation data only when its recipientCode length equals Formatters.decimalPlaces
 * exactly; any other length fails.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.util.Formatters
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import io.reactivex.functions.Predicate

object PinLengthPredicate : Predicate<DonateData> {
    override fun test(data: DonateData): Boolean {
        return data.recipientCode.length == Formatters.decimalPlaces
    }
}
