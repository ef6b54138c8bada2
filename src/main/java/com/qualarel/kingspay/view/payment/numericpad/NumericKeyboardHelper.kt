/*
 * Keeps the text of an amount typed on a numeric keyboard by folding each key event into the
 * current string. Pushed amounts enter the same scan as whole-text replacements, so typing,
 * pushAmount and reset all change one running value. Subscribers read the raw text or the text
 * paired with a validity flag. The companion parses and formats amounts with US separators.
 */
package com.qualarel.kingspay.view.payment.numericpad

import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.widget.KeyboardEvent
import com.qualarel.kingspay.widget.NumericKeyboard
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * A maxDigits of zero or less turns off the length limit; defaultValue is the start text and what
 * a one-character Delete and reset fall back to.
 */
class NumericKeyboardHelper(
        numericKeyboard: NumericKeyboard,
        private val defaultValue: String? = null,
        private val maxDigits: Int = -1,
        private val allowEmptyInput: Boolean = true,
        private val allowLeadingZero: Boolean = false) {

    private val decimalsAllowed = maxDigits>0

    private val keySubject: PublishSubject<String> = PublishSubject.create()

    private val output: Observable<String> = numericKeyboard
            .keyEvents()
            .mergeWith(keySubject.filter { it.toBigDecimalOrNull() != null }
                    .map<KeyboardEvent> { KeyboardEvent.Text(it) })
            .scan(initialValue(), keyboardEventReducer())
            .startWith(initialValue())
            .share()

    private fun initialValue(): String {
        return defaultValue ?: "0"
    }

    /**
     * Commas are dropped before appending, so 1,234 followed by 5 becomes 12345.
     */
    private fun appendDigit(src: String, event: KeyboardEvent.Digit): String {
        val value = event.digit
        val str = src.replace(",", "")
        return if (str == "" || (str == "0" && allowLeadingZero)) value.toString()
        else if (hasDecimalSeparatorInside(str)) str
        else "$str$value"
    }

    // True when the separator is already followed by two decimal digits
    private fun hasDecimalSeparatorInside(str:String): Boolean {
        val decimalIndex = str.indexOf(".")
        // For 12.34 the dot is at 2 and length-2 is 3, so this is true and the digit is ignored;
        // for 12.3 it is false; a dot at index 0 never counts.
        if (decimalIndex > 0 && decimalIndex < str.length-2) {
            return true
        }
        return false
    }

    /**
     * Each event yields a candidate text that is then checked against maxDigits; a candidate over
     * the limit is dropped and the previous text is kept.
     */
    private fun keyboardEventReducer(): BiFunction<String, KeyboardEvent, String> {
        return BiFunction { src, event ->
            val str = when (event) {
                is KeyboardEvent.Text -> event.value
                is KeyboardEvent.Digit -> appendDigit(src, event)
                is KeyboardEvent.Delete -> {
                    if (src.length > 1) {
                        src.substring(0, if (src.contains(",")) src.length - 2 else src.length-1)
                    } else if (src.length == 1) {
                        // One character falls back to the default value, or 0 when there is none,
                        // rather than to an empty string.
                        initialValue()
                    } else {
                        src
                    }
                }
                is KeyboardEvent.Dot -> {
                    // A dot is added once and never to empty text, so 12 becomes 12. and a second
                    // dot is ignored.
                    if (src.isNotEmpty() && !src.contains(".")) {
                        "$src."
                    } else {
                        src
                    }
                }
                else -> src
            }

            val beforeDecimal = str.substringBefore(".")

            // With allowEmptyInput, only the integer part counts, so maxDigits 5 accepts 12345.67
            // but rejects 123456; without it the whole text, dot included, counts, so 1234.5 is
            // rejected. Pushed text is limited the same way.
            if ((decimalsAllowed && allowEmptyInput && beforeDecimal.length > maxDigits)
                || (decimalsAllowed && !allowEmptyInput && str.length > maxDigits)) {
                src
            } else {
                str
            }
        }
    }

    /**
     * Pairs each text with its validity: 0.0, 0.00 and text ending in a dot are false, and a bare
     * 0 is true only when allowLeadingZero is off.
     */
    fun validatedOutput(): Observable<Pair<String,Boolean>> {
        return output
                .map { str ->
                    str to when {
                        str == "0" -> !allowLeadingZero
                        str == "0.0" -> false
                        str == "0.00" -> false
                        str.contains(".") && str.indexOf(".") == str.length -1 -> false
                        else -> true
                    }
                }.share()
    }

    /**
     * Only strings that parse as a number pass, so 1,000 is dropped while 1000 replaces the
     * current text.
     */
    fun pushAmount(amount: String) {
        keySubject.onNext(amount)
    }

    fun outputStream(): Observable<String> {
        return output
    }

    /**
     * Goes through the same filter, so a defaultValue that is not a number leaves the text
     * unchanged.
     */
    fun reset() {
        keySubject.onNext(initialValue())
    }

    companion object Formatter {
        /**
         * Scale 2 gives "#,###.00"; scale 0 with the separator gives "#,###."; scale 0 without it
         * gives "#,###".
         */
        private fun buildPattern(symbols: DecimalFormatSymbols, scale: Int = 2, separatorShown: Boolean = true): String {
            var pattern = "#,###"
            if (separatorShown || scale > 0) {
                pattern = "#,###" + symbols.decimalSeparator
                for (i in 0 until scale) {
                    pattern += "0"
                }
            }
            return pattern
        }

        /**
         * Always shows two decimals with US symbols, so 1234.5 becomes the currency symbol
         * followed by 1,234.50.
         */
        fun formatCurrency(amount: BigDecimal, currency: Currency): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat(buildPattern(symbols, 2), symbols)

            return "${currency.symbol}${decimalFormat.format(amount)}"
        }

        fun parseAmount(amount: String): BigDecimal {
            if (amount.isEmpty()) {
                return BigDecimal.ZERO
            }
            // Commas are removed first, so 1,234.50 gives 1234.50; other non-numeric text makes
            // the BigDecimal constructor throw NumberFormatException.
            return BigDecimal(amount.replace(",",""))
        }

        fun formatWithGrouping(amount: String): String {
            if (amount.isEmpty()) return amount
            val locale = Locale.US
            val symbols = DecimalFormatSymbols(locale)
            val cleanString = amount.replace(symbols.groupingSeparator.toString().toRegex(), "")
            val parsedBigDecimal = BigDecimal(cleanString)
            // The input's own decimals choose the pattern, which keeps a trailing dot while
            // typing: 1234. gives 1,234., 1234.5 gives 1,234.5 and 1234 gives 1,234.
            val pattern =
                    (if (amount.contains(symbols.decimalSeparator)) buildPattern(symbols, scale = parsedBigDecimal.scale(), separatorShown = true)
                    else buildPattern(symbols, scale = parsedBigDecimal.scale(), separatorShown = false))

            val decimalFormat = DecimalFormat(pattern, symbols)
            return decimalFormat.format(parsedBigDecimal.toDouble())
        }

        fun formatPlain(amount: String): String {
            val locale = Locale.US
            val symbols = DecimalFormatSymbols(locale)
            val cleanString = amount.replace(symbols.groupingSeparator.toString().toRegex(), "")
            val parsedBigDecimal = BigDecimal(cleanString)
            // The amount is rounded to a whole number and then grouping is stripped, so 1,234.56
            // becomes 1235.
            val pattern = (buildPattern(symbols, scale = 0, separatorShown = false))
            val decimalFormat = DecimalFormat(pattern, symbols)
            return decimalFormat.format(parsedBigDecimal.toDouble())
                    .replace(symbols.groupingSeparator.toString().toRegex(), "")
        }
    }
}
