/*
 * The two payment regions, each with a string value and a display string resource for showing it
 * to the user.
 */
package com.qualarel.kingspay.model;

import com.kingschat.kingspay.R;

import java.io.Serializable;

public enum PaymentServiceType implements Serializable {
    /**
     * The value "nigeria" matches the service name of INTERSWITCH in PaymentService.
     */
    NIGERIA("nigeria", R.string.nigeria),
    INTERNATIONAL("intl", R.string.international);

    private final String value;
    private final int displayStringId;

    public final int getDisplayStringId() {
        return this.displayStringId;
    }

    public final String getValue() {
        return this.value;
    }

    PaymentServiceType(String value, int displayStringId) {
        this.value = value;
        this.displayStringId = displayStringId;
    }
}
