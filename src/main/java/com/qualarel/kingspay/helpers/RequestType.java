/*
 * Kinds of request a payment step can raise, plus an UNKNOWN fallback.
 */
package com.qualarel.kingspay.helpers;

public enum RequestType {
    UNKNOWN,
    PIN_REQUEST,
    OTP_REQUEST,
    TDS_REQUEST,
    UNIFIED_PAYMENT_REQUEST,
    PENDING_REQUEST,
    CVV_REQUEST
}
