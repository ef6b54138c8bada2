/*
 * Analytics event kinds for processing a payment, covering PIN and CVV entry, saving and
 * incorrect-method outcomes, and save errors. Each is paired with its event-name string.
 */
package com.qualarel.kingspay.helpers;

public enum ProcessPaymentEventType {

    /**
     * Each value is "process_payment_" followed by the constant name in lower case.
     */
    PIN_PROVIDED("process_payment_pin_provided"),
    CVV_PROVIDED("process_payment_cvv_provided"),
    PIN_SAVED("process_payment_pin_saved"),
    CVV_SAVED("process_payment_cvv_saved"),
    CVV_INCORRECT_PAYMENT_METHOD("process_payment_cvv_incorrect_payment_method"),
    PIN_INCORRECT_PAYMENT_METHOD("process_payment_pin_incorrect_payment_method"),
    SAVE_PAYMENT_METHOD_ERROR("process_payment_save_payment_method_error");


    private final String value;

    ProcessPaymentEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
