package com.qualarel.kingspay.util

import functional.core.option.OptionalValue

data class CurrencyWithAcceptedList(val currency: OptionalValue<Currency>, val acceptedList: List<Currency>) {
    /**
     * False when no currency is set, and when the set one is not in the accepted list.
     */
    fun isCurrencyAccepted(): Boolean = !currency.isEmpty() && currency.get() in acceptedList
}
