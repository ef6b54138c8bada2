/*
 * Selects whether verification goes by email or by phone number.
 */
package com.qualarel.kingspay.view.intro.login;

public enum VerificationType {
    EMAIL, PHONE_NUMBER
}
