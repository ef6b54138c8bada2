package com.qualarel.kingspay.util

import com.kingschat.kingspay.R

/**
 * A form field's validation failure; errorMessageId is the string resource shown under the field.
 */
enum class ValidationError(val errorMessageId: Int) {
    EMPTY_FIELD(R.string.field_cannot_be_empty),
    INVALID_EMAIL(R.string.field_email_invalid),
    INVALID_USERNAME(R.string.validation_error_occurred),
    INVALID_PASSWORD(R.string.field_too_short_password),
    INVALID_PHONE_NUMBER(R.string.field_phone_invalid),
    INVALID_VERIFICATION_CODE(R.string.field_code_wrong_length)
}
