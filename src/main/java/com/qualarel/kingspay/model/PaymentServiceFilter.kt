/*
 * Finds a payment service that supports cards. The result is an Option rather than a nullable
 * value.
 */
package com.qualarel.kingspay.model

import org.funktionale.option.Option
import org.funktionale.option.firstOption

/**
 * Returns None when the list is empty or no service sets supportCards; otherwise list order
 * decides which service is chosen.
 */
fun List<PaymentService>.getCardServiceOption(): Option<PaymentService> {
    val paymentServices = ArrayList<PaymentService>()
    for (service in this) {
        if (service.supportCards) {
            paymentServices.add(service)
        }
    }
    return paymentServices.firstOption()
}
