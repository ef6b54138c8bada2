/*
 * Payment-flow analytics event kinds, each paired with the fixed event-name string that getValue
 * returns.
 */
package com.qualarel.kingspay.helpers;

public enum PaymentFlowEventType {

    /**
     * Every name is prefixed "payment_flow_" followed by the constant name in lower case.
     */
    NEXT_CLICKED("payment_flow_next_clicked"),
    IS_EMAIL_PROVIDED("payment_flow_is_email_provided"),
    PAYMENT_STARTED("payment_flow_payment_started"),
    PAYMENT_DATA_PROVIDED("payment_flow_payment_data_provided");


    private final String value;

    PaymentFlowEventType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
