/*
 * Lists the payment flow steps, each tied to a string resource for its display name. The three
 * recipient steps share one resource, so they show the same label.
 */
package com.qualarel.kingspay.view.payment;

import com.kingschat.kingspay.R;

public enum PaymentStep {
    RECIPIENT_INSTITUTION(R.string.step_recipient),
    RECIPIENT_CONTACT(R.string.step_recipient),
    RECIPIENT_BANK(R.string.step_recipient),
    AMOUNT(R.string.step_amount),
    TITLE(R.string.step_title),
    CARD(R.string.step_card),
    CHECKOUT(R.string.step_checkout);

    private final int nameStringResId;

    PaymentStep(int nameStringResId) {
        this.nameStringResId = nameStringResId;
    }

    public final int getNameStringResId() {
        return this.nameStringResId;
    }
}
