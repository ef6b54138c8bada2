package com.qualarel.kingspay.util

import android.content.res.Resources
import com.qualarel.kingspay.tools.extensions.toPhoneNumber
import functional.core.option.OptionalValue
import functional.core.safe.vrSafe

/**
 * At least two characters must come before "@" and at least one after, so "ab@c" matches but "a@b"
 * does not.
 */
private val EMAIL_REGEX = "[^\\s]+.+@.+[^\\s]*".toRegex()

/**
 * Blank input gives EMPTY_FIELD before the format is checked; valid input gives an empty value.
 */
fun String.validateEmail(): OptionalValue<ValidationError> {
    return when {
        isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
        !isEmailValid(this) -> OptionalValue.Some(ValidationError.INVALID_EMAIL)
        else -> OptionalValue.empty()
    }
}

fun String.validateUsername(): OptionalValue<ValidationError> {
    return when {
        isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
        !isUsernameValid(this) -> OptionalValue.Some(ValidationError.INVALID_USERNAME)
        else -> OptionalValue.empty()
    }
}

fun String.validatePassword(): OptionalValue<ValidationError> {
    return when {
        isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
        !isPasswordValid(this) -> OptionalValue.Some(ValidationError.INVALID_PASSWORD)
        else -> OptionalValue.empty()
    }
}

/**
 * Only checks for content, so whitespace-only input counts as empty.
 */
fun String.validateField(): OptionalValue<ValidationError> {
    return when {
        isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
        else -> OptionalValue.empty()
    }
}

fun String.validateVerificationCode(): OptionalValue<ValidationError> {
    return when {
        isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
        !isVerificationCodeValid(this) -> OptionalValue.Some(ValidationError.INVALID_VERIFICATION_CODE)
        else -> OptionalValue.empty()
    }
}

/**
 * The whole string must match the pattern, not just part of it.
 */
fun String.isEmail() = matches(EMAIL_REGEX)

fun String?.validatePhoneNumber(defaultRegion: String = ""): OptionalValue<ValidationError> {
    // A failure while parsing the number is reported as an invalid phone number
    return vrSafe {
        when {
            // Null and blank input give EMPTY_FIELD without parsing.
            this == null || this.isBlank() -> OptionalValue.Some(ValidationError.EMPTY_FIELD)
            !isPhoneNumberValid(this.toPhoneNumber(defaultRegion)) -> OptionalValue.Some(ValidationError.INVALID_PHONE_NUMBER)
            else -> OptionalValue.empty<ValidationError>()
        }
    }.or { OptionalValue.Some(ValidationError.INVALID_PHONE_NUMBER) }
}

/**
 * A present error becomes its localized message; no error gives an empty value.
 */
fun OptionalValue<out ValidationError>.toValidationErrorText(resources: Resources): OptionalValue<String> {
    return when {
        !isDefined() -> OptionalValue.empty()
        else -> OptionalValue.Some(resources.getString(get().errorMessageId))
    }
}
