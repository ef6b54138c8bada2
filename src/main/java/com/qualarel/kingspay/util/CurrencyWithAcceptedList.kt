/*
 * Reports a currency as accepted only when one is present and appears in the accepted list, so an
 * empty option is never accepted.
 */
package com.qualarel.kingspay.util

import org.funktionale.option.Option

data class CurrencyWithAcceptedList(val currency: Option<Currency>, val acceptedList: List<Currency>) {
    fun isCurrencyAccepted(): Boolean = !currency.isEmpty() && currency.get() in acceptedList
}
