/*
 * Callbacks a payment screen implements to show progress, colour and step availability, plus an
 * optional title, subtitle and summary pair, and to close itself.
 */
package com.qualarel.kingspay.view.payment;

import kotlin.Pair;
import org.funktionale.option.Option;

public interface PaymentView {

    void setProgress(float fractionComplete);

    void setBackgroundColor(int color);

    void setStepEnabled(PaymentStep paymentStep, boolean enabled);

    void showTitle(Option<String> title);

    void showSummary(Option<Pair<String, String>> content);

    void showSubtitle(Option<String> subtitle);

    void close();
}
