/*
 * Maps card brand strings to a display code, a name and an icon, and formats and checks card
 * expiry. Brand lookup first tries Stripe's CardBrand constant names, then falls back to the
 * lowercase code field. Anything that still has no match becomes UNKNOWN with the generic icon.
 * Both expiry helpers use endOfMonthCalendar, which pins the time to the last second of the given
 * month, so a card counts as valid for the whole of its expiry month.
 */
package com.qualarel.kingspay.helpers

import com.kingschat.kingspay.R
import com.stripe.android.model.CardBrand
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CardHelper {
    /**
     * getFromCode matches code exactly, including case. codeName is shared by several entries
     * (VISA, MASTERCARD, DINERS), so it does not identify a single entry.
     */
    enum class CardBrandCode(
            val code: String,
            val codeName: String,
            val iconResId: Int) {
        AMERICAN_EXPRESS_CODE(
                "amex",
                "AMEX",
                R.drawable.ic_card_amex
        ),
        VISA_CODE(
                "visa",
                "VISA",
                R.drawable.ic_card_visa
        ),
        CVISA_CODE(
            "cvisa",
            "VISA",
            R.drawable.ic_card_visa
        ),
        DISCOVER_CODE(
                "discover",
                "DISCOVER",
                R.drawable.ic_card_discover
        ),
        MASTERCARD_CODE(
                "mastercard",
                "MASTERCARD",
                R.drawable.ic_card_mastercard
        ),
        MASTERCARD_NAIRA_DEBIT_CODE(
                "mastercard naira debit",
                "MASTERCARD",
                R.drawable.ic_card_mastercard
        ),
        JCB_CODE(
                "jcb",
                "JCB",
                R.drawable.ic_card_jcb
        ),
        DINERS_CODE(
                "diners",
                "DINERS",
                R.drawable.ic_card_dinnersclub
        ),
        DINERSCLUB_CODE(
                "dinersclub",
                "DINERS",
                R.drawable.ic_card_dinnersclub
        ),
        VERVE_CODE(
                "verve",
                "VERVE",
                R.drawable.ic_card_verve
        ),
        UNKNOWN(
                "",
                "UNKNOWN",
                R.drawable.ic_card_generic
        );

        companion object {
            /**
             * Returns the first entry whose code equals the input exactly, so "Visa" does not
             * match "visa" and yields UNKNOWN.
             */
            fun getFromCode(code: String) = values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }

    /**
     * The CardBrand constant's name is passed to toCardBrandCode. A constant other than the six
     * listed there falls through to getFromCode.
     */
    fun getCardIconResId(name: String): Int {
        val cardBrand = CardBrand.fromCode(name)
        return cardBrand.name.toCardBrandCode().iconResId
    }

    /**
     * Accepts either a CardBrand constant name or a lowercase code such as "verve". DinersClub
     * maps to DINERSCLUB_CODE, never to DINERS_CODE.
     */
    fun String.toCardBrandCode(): CardBrandCode {
        return when(this) {
            CardBrand.AmericanExpress.name -> CardBrandCode.AMERICAN_EXPRESS_CODE
            CardBrand.Discover.name -> CardBrandCode.DISCOVER_CODE
            CardBrand.JCB.name -> CardBrandCode.JCB_CODE
            CardBrand.DinersClub.name -> CardBrandCode.DINERSCLUB_CODE
            CardBrand.Visa.name -> CardBrandCode.VISA_CODE
            CardBrand.MasterCard.name -> CardBrandCode.MASTERCARD_CODE
            else -> CardBrandCode.getFromCode(this)
        }
    }

    /**
     * Locale.US gives English month names, so month 3 formats as "March" followed by the
     * four-digit year.
     */
    fun formatExpiration(expirationMonth: Int, expirationYear: Int): String {
        val expirationDateFormat = SimpleDateFormat("MMMM yyyy", Locale.US)

        return expirationDateFormat
                .format(endOfMonthCalendar(expirationMonth, expirationYear).time)
    }

    private fun endOfMonthCalendar(expirationMonth: Int, expirationYear: Int): Calendar {
        // The day is set to 1 before the month changes, so a current day such as the 31st cannot
        // roll the lenient calendar into the following month. The maximum day is then taken for
        // the target month, for example 29 for month 2 in a leap year. Milliseconds keep their
        // current value.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, expirationYear)
            // The Calendar interface months are 0-based, so January is 0
            set(Calendar.MONTH, expirationMonth - 1)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
        }

        return calendar
    }

    fun isExpired(month: Int, year: Int): Boolean {
        val c = endOfMonthCalendar(month, year)
        // Returns true only after the current time passes the last second of the given month, so
        // month 4 is still unexpired throughout April 30.
        return c.time.before(Calendar.getInstance().time)
    }
}
