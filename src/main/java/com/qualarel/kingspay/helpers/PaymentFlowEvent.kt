/*
 * Builds payment-flow analytics events named by the event type's value.
 */
package com.qualarel.kingspay.helpers

import java.util.LinkedHashMap

class PaymentFlowEvent(label: String, params: Map<String, Any>?) : AnalyticsEvent(label, params) {
    companion object Factory {
        fun create(eventType: PaymentFlowEventType, isEmailAdded: Boolean? = null): PaymentFlowEvent {
            return PaymentFlowEvent(
                label = eventType.value,
                params = LinkedHashMap<String, Any>().apply {
                    // is_email_added is set only when the flag is given; otherwise params is an
                    // empty map, not null.
                    isEmailAdded?.let {
                        put("is_email_added", it)
                    }
                }
            )
        }
    }
}
