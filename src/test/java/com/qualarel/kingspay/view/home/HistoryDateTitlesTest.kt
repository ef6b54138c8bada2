/*
 * Builds the payment history screen only to get the date title formatter from its
 * PaymentHistoryModule. It then checks three timestamps: now, a time yesterday, and one in an
 * earlier year, which comes out as month and year.
 */
package com.qualarel.kingspay.view.home

import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Calendar

/** The history groups its payments under date titles: today, yesterday, ..., then month and year. */
@RunWith(AppTestRunner::class)
class HistoryDateTitlesTest {

    @Test
    fun eachDateGetsItsGroupTitle() {
        StandIns.signIn("Barbara McClintock")
        val history = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get()
        val title = history.PaymentHistoryModule(history).dateTitleFormatter()
        // One day in milliseconds: 24 × 3,600,000 = 86,400,000.
        val day = 24 * 3_600_000L
        val march2020 = Calendar.getInstance().apply { set(2020, Calendar.MARCH, 15, 12, 0) }.timeInMillis

        assertEquals("Today", title(System.currentTimeMillis()))
        // Noon today minus one day lands near noon yesterday, far from midnight, so the result
        // holds whenever the test runs, even across a daylight-saving shift.
        assertEquals("Yesterday", title(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis - day))
        assertEquals("March 2020", title(march2020))
    }
}
