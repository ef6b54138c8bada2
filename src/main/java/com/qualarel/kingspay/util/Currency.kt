/*
 * Lists supported currencies with a display symbol, a name string resource and a flag drawable. A
 * currency is resolved from a name by a case-insensitive match on the constant name, and the
 * lookup returns null or a default (USD unless another is given) when nothing matches. Symbols are
 * not unique: USD and CAD both use $.
 */
package com.qualarel.kingspay.util

import com.kingschat.kingspay.R
import java.util.Locale

enum class Currency(val symbol: String, val fullNameResId: Int, val flagDrawableId: Int) {
    USD("$", R.string.currency_name_us_dollar, R.drawable.ic_flag_usa),
    GBP("£", R.string.currency_name_pound, R.drawable.ic_flag_uk),
    NGN("₦", R.string.currency_name_naira, R.drawable.ic_flag_nigeria),
    ZAR("R", R.string.currency_name_rand, R.drawable.ic_flag_south_africa),
    CAD("$", R.string.currency_name_canadian_dollar, R.drawable.ic_flag_canada),
    EUR("€", R.string.currency_name_euro, R.drawable.ic_flag_euro),
    GHS("₵", R.string.currency_name_ghanaian_cedi, R.drawable.ic_flag_ghana),
    CFA("CFA", R.string.currency_name_west_african_franc, R.drawable.ic_flag_fcfa);

    val lowerCaseName = name.toLowerCase(Locale.getDefault())
    /**
     * Upper-cases the input with the default locale, so "gbp" matches GBP, and null never matches.
     */
    fun matches(currencyName: String?): Boolean = name == currencyName?.toUpperCase(Locale.getDefault())

    companion object {
        fun fromName(currencyName: String?): Currency? = values().find { it.matches(currencyName) }
        fun fromNameOrDefault(currencyName: String?, default: Currency = USD): Currency = values().find { it.matches(currencyName) } ?: default
    }

}
