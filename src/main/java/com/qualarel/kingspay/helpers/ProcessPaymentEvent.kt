/*
 * Builds process-payment analytics events named by the type's value. Optional parameters cover CVV
 * presence, payment method, expected event and error.
 */
package com.qualarel.kingspay.helpers

import com.obrenia.errorhandler.AppError
import java.util.LinkedHashMap

class ProcessPaymentEvent(label: String, params: Map<String, Any>?) : AnalyticsEvent(label, params) {
    companion object Factory {
        fun create(
            eventType: ProcessPaymentEventType,
            isCvvPresent: Boolean? = null,
            paymentMethod: String? = null,
            expectedEvent: String? = null,
            error: AppError? = null,
        ): ProcessPaymentEvent {
            return ProcessPaymentEvent(
                label = eventType.value,
                params = LinkedHashMap<String, Any>().apply {
                    isCvvPresent?.let { put("is_cvv_present", it) }
                    paymentMethod?.let { put("payment_method", it) }
                    expectedEvent?.let { put("expected_event", it) }
                    // The error is stored as text; for a data-class AppError such as
                    // BvnVerificationError, that text lists its properties.
                    error?.let { put("add_payment_method_error", it.toString()) }
                }
            )
        }
    }
}
