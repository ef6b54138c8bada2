package com.qualarel.kingspay.model

import p.c.b.a_2
import p.c.b.b

/**
 * Keeps only services where supportCards is true, in their original order. The result is empty if
 * none qualify.
 */
fun List<PaymentService>.getCardServiceOption(): a_2<PaymentService> {
    val paymentServices = ArrayList<PaymentService>()
    for (service in this) {
        if (service.supportCards) {
            paymentServices.add(service)
        }
    }
    return b.a(paymentServices)
}
