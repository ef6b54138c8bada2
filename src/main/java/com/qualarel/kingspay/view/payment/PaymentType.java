/*
 * Enumerates the kinds of payment flow, with no data attached to any of them.
 */
package com.qualarel.kingspay.view.payment;

public enum PaymentType {
    TRANSFER_ADD_CARD,
    TRANSFER_INSTITUTION,
    TRANSFER_CONTACT,
    RECHARGE,
    WITHDRAW,
    SUPERUSER_RENEWAL
}
