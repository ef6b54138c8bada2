/*
 * Payment back ends, each with a service name, the PaymentServiceType regions it serves and
 * whether it supports cards. STRIPE serves INTERNATIONAL only, INTERSWITCH serves NIGERIA only,
 * and UNIFIED_PAYMENTS serves both. Only UNIFIED_PAYMENTS has supportCards false. The service
 * names of STRIPE and INTERSWITCH match the values of the region types they serve ("intl",
 * "nigeria").
 */
package com.qualarel.kingspay.model;

import java.util.List;

public enum PaymentService {
    STRIPE("intl", kotlin.collections.CollectionsKt.listOf(PaymentServiceType.INTERNATIONAL), true),
    INTERSWITCH("nigeria", kotlin.collections.CollectionsKt.listOf(PaymentServiceType.NIGERIA), true),
    /**
     * Lists both regions, so a lookup by either region matches it. Its false card flag still sets
     * it apart from the single-region services.
     */
    UNIFIED_PAYMENTS(
            "unified_payments",
            kotlin.collections.CollectionsKt.listOf(new PaymentServiceType[]{
                    PaymentServiceType.INTERNATIONAL,
                    PaymentServiceType.NIGERIA
            }),
            false
    );

    private final String serviceName;
    /**
     * The list is fixed per constant when the enum loads; the getter returns that same list.
     */
    private final List<PaymentServiceType> supportedPaymentServiceType;
    private final boolean supportCards;

    public final String getServiceName() {
        return this.serviceName;
    }

    public final boolean getSupportCards() {
        return this.supportCards;
    }

    public final List<PaymentServiceType> getSupportedPaymentServiceType() {
        return this.supportedPaymentServiceType;
    }

    PaymentService(String serviceName, List<? extends PaymentServiceType> supportedPaymentServiceType, boolean supportCards) {
        this.serviceName = serviceName;
        // The wildcard list is cast to the declared element type so the field can be read as List
        // of PaymentServiceType.
        this.supportedPaymentServiceType = (List<PaymentServiceType>) supportedPaymentServiceType;
        this.supportCards = supportCards;
    }
}
