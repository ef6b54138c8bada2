/*
 * Holds shared text helpers for amounts, dates, institution labels and user names. The formatters
 * are single shared instances that always use US symbols and month names, whatever the device
 * locale.
 */
package com.qualarel.kingspay.util

import android.content.res.Resources
import com.kingschat.kingspay.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object Formatters {
    /**
     * With "#.00", 3.14159 becomes "3.14", and the decimal separator is always a dot.
     */
    private val decimalFormat = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    /**
     * Allows one to seven digits, an optional comma or dot, then up to two digits: "1234567.89"
     * matches, but "12345678" and "12.345" do not.
     */
    private val amountPattern = Pattern.compile("[0-9]{1,7}[\\,\\.]?[0-9]{0,2}")
    val decimalPlaces = 5

    fun formatDecimal(value: Double): String = String.format(Locale.US, "%s", decimalFormat.format(value))

    fun formatDate(timestamp: Long): String = dateFormat.format(Date(timestamp))

    fun institutionLabel(resources: Resources,
                         institutionCode: String?,
                         country: String?): String =
            when {
                // A missing code gives the country alone, and a missing country gives the code
                // alone; when both are present they fill the resource template in that order.
                institutionCode.isNullOrEmpty() -> country ?: ""
                country.isNullOrEmpty() -> institutionCode ?: ""
                else -> String.format(
                        resources.getString(R.string.institution_code_and_country),
                        institutionCode,
                        country)
            }

    fun formatUserName(nameText: String?, userNameFormat: String): String = if (nameText.isNullOrEmpty()) {
        nameText ?: ""
    } else {
        String.format(userNameFormat, nameText)
    }

    fun isAmountValid(amount: String): Boolean = amountPattern.matcher(amount).matches()

    /**
     * Removes every separator and the up to two digits after it, so "12.34" becomes "12".
     */
    fun removeDecimals(amount: String): String = amount.replace("[\\,\\.][0-9]{0,2}".toRegex(), "")

    fun removeWhitespace(string: String): String = string.replace("\\s+".toRegex(), "")
}
