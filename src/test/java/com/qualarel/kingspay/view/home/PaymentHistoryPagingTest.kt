/*
 * Fills one user's history past a single page and checks paging, amount formatting and swipe
 * refresh. It then checks that a failed load offers a retry that works once the wallet server is
 * reachable again. The tall layout lets the RecyclerView lay out every row, so StandIns.texts sees
 * them all.
 */
package com.qualarel.kingspay.view.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The history loads its pages of ten as the list reaches its end, shows amounts from minor units, refreshes by swipe and retries a failed load. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PaymentHistoryPagingTest {

    @Test
    fun loadsTheNextPageAtTheEndOfTheListAndRefreshesBySwipe() {
        val user = StandIns.signIn("Rosalind Franklin")
        (1..12).forEach { StandIns.pay(user, "PAGE$it", 250_000, "Offering $it") }

        val history = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.payment_history_activity_recycler_view)

        // Twelve payments listed newest first in pages of ten put the oldest, Offering 1, on the
        // second page; list membership compares whole strings, so Offering 10 to 12 don't count as
        // a match.
        StandIns.waitUntil("the second page") { "Offering 1" in StandIns.texts(list) }
        val texts = StandIns.texts(list)
        assertTrue(texts.toString(), (1..12).all { "Offering $it" in texts })
        // 250,000 minor units divided by 100 gives 2500.00.
        assertTrue(texts.toString(), texts.any { it.contains("2500.00") })

        // A newer payment made after the first load; it can only appear if the refresh fetches
        // again.
        StandIns.pay(user, "PAGE13", 100_000, "Offering 13")
        StandIns.swipeToRefresh(history.findViewById(R.id.payment_history_activity_swipe_refresh_layout))
        StandIns.waitUntil("the refreshed history") { "Offering 13" in StandIns.texts(list) }
    }

    @Test
    fun aHistoryThatFailedToLoadLoadsFromTheRetryButton() {
        val user = StandIns.signIn("Barbara McClintock")
        StandIns.pay(user, "RETRY1", 100_000, "Harvest offering")
        StandIns.servers.wallet.setUnavailable(true)
        try {
            val history = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get()
            StandIns.waitUntil("the retry button") { history.findViewById<View>(R.id.placeholder_retry_button) != null }
            StandIns.servers.wallet.setUnavailable(false)
            history.findViewById<View>(R.id.placeholder_retry_button).performClick()
            val list = history.findViewById<RecyclerView>(R.id.payment_history_activity_recycler_view)
            StandIns.waitUntil("the history") { "Harvest offering" in StandIns.texts(list) }
        } finally {
            // The wallet server is shared between tests, so it is made reachable again even when a
            // wait inside the try times out.
            StandIns.servers.wallet.setUnavailable(false)
        }
    }
}
