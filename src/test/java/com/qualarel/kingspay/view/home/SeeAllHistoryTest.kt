/*
 * Pays twice, waits for the see-all button on home and captures the intent it starts, then builds
 * the history screen from that intent. Both payments fall on the same day, so the history has to
 * show a single Today title above them, with the later payment first.
 */
package com.qualarel.kingspay.view.home

import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's "see all" opens the payment history, which groups the successful payments by date. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class SeeAllHistoryTest {

    @Test
    fun seeAllOpensTheHistoryGroupedByDate() {
        val user = StandIns.signIn("Nneka Obi")
        StandIns.pay(user, "HIST1", 100_000, "Building fund")
        StandIns.pay(user, "HIST2", 200_000, "Mission support")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StandIns.waitUntil("see all") { home.findViewById<View>(R.id.payment_history_activity_item_see_all_button) != null }
        home.findViewById<View>(R.id.payment_history_activity_item_see_all_button).performClick()
        // The intent is captured inside the wait because each read of nextStartedActivity removes
        // the intent it returns.
        var opened: android.content.Intent? = null
        StandIns.waitUntil("the history screen") {
            opened = shadowOf(home).nextStartedActivity
            opened?.component?.className == PaymentHistoryActivity::class.java.name
        }

        val history = Robolectric.buildActivity(PaymentHistoryActivity::class.java, opened).setup().get()
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.payment_history_activity_recycler_view)
        // The tall layout lets all rows be laid out, so texts can find both topics.
        StandIns.waitUntil("both payments") { StandIns.texts(list).containsAll(listOf("Building fund", "Mission support")) }
        val texts = StandIns.texts(list)
        assertEquals(1, texts.count { it == "Today" })
        // Mission support was paid after Building fund and is expected first, newest at the top.
        assertEquals(listOf("Mission support", "Building fund"), texts.filter { it == "Building fund" || it == "Mission support" })
    }
}
