/*
 * Checks the conversion of decimal amounts to and from minor units, and which transaction type the
 * fee lookup uses for each payment service.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.qualarel.kingspay.helpers.FeeHelper
import com.qualarel.kingspay.helpers.fromMinorUnits
import com.qualarel.kingspay.helpers.toMinorUnits
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.model.PaymentService
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** Amounts go to the server in minor units and fees come back in them; the fee depends on the service. */
class FeeAndAmountTest {

    @Test
    fun amountsAreSentInMinorUnitsAndFeesReadBackFromThem() {
        // 12.345 becomes 1234, not 1235, so the half cent left over in the third decimal is not
        // rounded up.
        assertEquals(1234L, toMinorUnits(BigDecimal("12.345")))
        // A null amount counts as zero minor units and does not throw.
        assertEquals(0L, toMinorUnits(null))
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 2.25 and 2.250 would not be equal.
        assertEquals(0, BigDecimal("2.25").compareTo(fromMinorUnits(225L)))
    }

    @Test
    fun theFeeIsAskedForByTheServiceThatPays() {
        // Only Stripe gets its own transaction type; Interswitch and Unified Payments both map to
        // external.
        assertEquals("stripe", FeeHelper.getTransactionType(PaymentData(superUserId = null, paymentService = PaymentService.STRIPE)))
        assertEquals("external", FeeHelper.getTransactionType(PaymentData(superUserId = null, paymentService = PaymentService.INTERSWITCH)))
        assertEquals("external", FeeHelper.getTransactionType(PaymentData(superUserId = null, paymentService = PaymentService.UNIFIED_PAYMENTS)))
    }
}
