/*
 * Helpers for phone numbers built on libphonenumber: parsing, country codes for regions and
 * turning raw input into international form.
 */
package com.qualarel.kingspay.tools.extensions

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import org.funktionale.option.Option
import java.util.Locale

/**
 * Allows an optional leading plus followed only by digits, so spaces or dashes make the input not
 * a phone number.
 */
private val phoneRegex = "\\+?\\d+".toRegex()

fun CharSequence.toPhoneNumber(defaultRegion: String): Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().run {
    parse(this@toPhoneNumber, defaultRegion)
}

fun formatCountryCode(countryCode: Int) = "+$countryCode"

fun guessCountryCode(region: String): Option<Int> {
    val defaultRegion = region.stringToOption()
    return if (defaultRegion.isEmpty()) {
        Option.None
    } else {
        Option.Some(
            PhoneNumberUtil.getInstance().getCountryCodeForRegion(defaultRegion.get().toUpperCase(Locale.getDefault()))
        )
    }
}

/**
 * Examples: "0044123" becomes "+44123", "+33..." is kept as is, "0612" passes "612" to the
 * callback, and "12a" gives None.
 */
fun String.toStringPhoneNumberOption(
    onGuessCountryCode: (String) -> Option<String>
) : Option<String> {
    return when {
        !this.isPhoneNumber() -> Option.empty()
        this.startsWith("+") -> Option.Some(this)
        this.startsWith("00") -> Option.Some("+${this.subSequence(2, this.length)}")
        else -> onGuessCountryCode(
            if (startsWith("0")) subSequence(1, length).toString() else this
        )
    }
}

fun String.isPhoneNumber(): Boolean {
    return phoneRegex.matches(this)
}
