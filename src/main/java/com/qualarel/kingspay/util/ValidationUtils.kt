/*
 * Validates form input, returning Some with the first error found, or an empty Option when the
 * input passes. Blankness is checked first, so input of only whitespace reports EMPTY_FIELD before
 * any format check. toValidationErrorText turns an error into its message string.
 */
package com.qualarel.kingspay.util

import android.content.res.Resources
import com.qualarel.kingspay.tools.extensions.toPhoneNumber
import org.funktionale.option.Option
import org.funktionale.tries.Try

/**
 * Whole-string match that needs at least two characters before the @, the first of them not
 * whitespace, and at least one after it, so "ab@c" matches and "a@c" does not.
 */
private val EMAIL_REGEX = "[^\\s]+.+@.+[^\\s]*".toRegex()

fun String.validateEmail(): Option<ValidationError> {
    return when {
        isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
        !this.isEmailValid() -> Option.Some(ValidationError.INVALID_EMAIL)
        else -> Option.empty()
    }
}

fun String.validateUsername(): Option<ValidationError> {
    return when {
        isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
        !this.isUsernameValid() -> Option.Some(ValidationError.INVALID_USERNAME)
        else -> Option.empty()
    }
}

fun String.validatePassword(): Option<ValidationError> {
    return when {
        isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
        !this.isPasswordValid() -> Option.Some(ValidationError.INVALID_PASSWORD)
        else -> Option.empty()
    }
}

fun String.validateField(): Option<ValidationError> {
    return when {
        isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
        else -> Option.empty()
    }
}

fun String.validateVerificationCode(): Option<ValidationError> {
    return when {
        isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
        !this.isVerificationCodeValid() -> Option.Some(ValidationError.INVALID_VERIFICATION_CODE)
        else -> Option.empty()
    }
}

fun String.isEmail() = matches(EMAIL_REGEX)

fun String?.validatePhoneNumber(defaultRegion: String = ""): Option<ValidationError> {
    // A failure while parsing the number is reported as an invalid phone number
    return Try {
        when {
            // Null and blank input are caught before parsing, so they report EMPTY_FIELD rather
            // than INVALID_PHONE_NUMBER.
            this == null || this.isBlank() -> Option.Some(ValidationError.EMPTY_FIELD)
            !this.toPhoneNumber(defaultRegion).isPhoneNumberValid() -> Option.Some(ValidationError.INVALID_PHONE_NUMBER)
            else -> Option.empty<ValidationError>()
        }
    }.getOrElse { Option.Some(ValidationError.INVALID_PHONE_NUMBER) }
}

fun Option<out ValidationError>.toValidationErrorText(resources: Resources): Option<String> {
    return when {
        // An empty Option stays empty, and otherwise the error's message id is resolved as a
        // string resource.
        !isDefined() -> Option.empty()
        else -> Option.Some(resources.getString(get().errorMessageId))
    }
}
