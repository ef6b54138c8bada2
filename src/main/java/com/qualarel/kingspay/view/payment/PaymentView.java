package com.qualarel.kingspay.view.payment;

import kotlin.Pair;

/**
 * Calls the payment screen receives: steps are set by int index or by PaymentStep constant.
 */
public interface PaymentView {

    void setProgress(float fractionComplete);

    void setStepIndex(int paymentStepIndex);

    void setStepEnabled(PaymentStep paymentStep, boolean enabled);

    void showTitle(p.c.b.a_2<String> title);

    void showSummary(p.c.b.a_2<Pair<String, String>> error);

    void showError(p.c.b.a_2<String> paymentError);

    void close();
}
