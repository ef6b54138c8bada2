/*
 * The ways a payment can be carried out, split by provider; Interswitch has temporary and saved
 * variants.
 */
package com.qualarel.kingspay.model;

public enum PaymentWay {
    STRIPE,
    INTERSWITCH_TMP,
    INTERSWITCH_SAVED,
    UNIFIED_PAYMENTS
}
