/*
 * Checks how PaymentRequest.fromPaymentData picks a PaymentWay from the recipient's payment
 * service and the kind of card selection. The way helper builds PaymentData for one fixed
 * institution and returns only the resulting way, so each assertion tests one pairing of service
 * and selection.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentRequest
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.PaymentWay
import com.qualarel.kingspay.model.SavedCardData
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which way the checkout pays: by the method chosen and the service of the recipient. */
class PaymentWayTest {

    private val church = Institution("1", "GRACE", "Grace Church", "Nigeria", "", "", "nigeria", hashMapOf())
    private val savedCard = CardSelection.ofSavedCard(SavedCardData("4242", "visa", "card_1"))

    private fun way(service: PaymentService, method: CardSelection) =
            PaymentRequest.fromPaymentData(PaymentData(superUserId = null, institution = church, paymentService = service, paymentMethod = method)).paymentWay

    @Test
    fun aNewCardIsUnifiedPaymentsAndASavedCardIsTheServicesOwn() {
        // With Interswitch, a new card goes through Unified Payments, a saved card stays on
        // INTERSWITCH_SAVED and an InterswitchCardData selection gives INTERSWITCH_TMP; with
        // Stripe, a saved card gives STRIPE.
        assertEquals(PaymentWay.UNIFIED_PAYMENTS, way(PaymentService.INTERSWITCH, CardSelection.ofNewCard()))
        assertEquals(PaymentWay.INTERSWITCH_SAVED, way(PaymentService.INTERSWITCH, savedCard))
        assertEquals(PaymentWay.STRIPE, way(PaymentService.STRIPE, savedCard))
        assertEquals(PaymentWay.INTERSWITCH_TMP, way(PaymentService.INTERSWITCH,
                CardSelection.ofInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04"))))
    }
}
