/*
 * Maps PaymentService constants by ordinal to small case numbers.
 */
package com.qualarel.kingspay.helpers;

import com.qualarel.kingspay.model.PaymentService;

// Ordinal lookup table used by switches over PaymentService.
public final class PaymentServiceSwitchMap {
    /**
     * Sized to the number of PaymentService constants when the class loads, so every ordinal has a
     * slot.
     */
    public static final int[] $SwitchMap$com$qualarel$kingspay$model$PaymentService = new int[PaymentService.values().length];

    static {
        // Only STRIPE gets case 1; every other constant's slot stays at the default 0.
        $SwitchMap$com$qualarel$kingspay$model$PaymentService[PaymentService.STRIPE.ordinal()] = 1;
    }
}
