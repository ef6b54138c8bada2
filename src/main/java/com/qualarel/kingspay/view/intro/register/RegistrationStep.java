/*
 * Five registration stages, declared from using an email first to filling in the remaining
 * information last.
 */
package com.qualarel.kingspay.view.intro.register;

public enum RegistrationStep {
    USE_EMAIL,
    CONFIRM_EMAIL,
    USE_PHONE_NUMBER,
    CONFIRM_WITH_SMS,
    FILL_REMAINING_INFORMATION,
}
