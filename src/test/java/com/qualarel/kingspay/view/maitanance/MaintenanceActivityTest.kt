/*
 * Signs in, opens HomeActivity, switches the wallet server into maintenance and pulls to refresh.
 * It then builds MaintenanceActivity from the intent the app started and checks its text and both
 * buttons. endMaintenance runs after every test, so a failed assertion cannot leave the wallet
 * server in maintenance for later tests.
 */
package com.qualarel.kingspay.view.maitanance

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.home.StandIns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(AppTestRunner::class)
class MaintenanceActivityTest {

    @After
    fun endMaintenance() {
        StandIns.servers.wallet.setMaintenance(false, null, null)
    }

    @Test
    fun aServerInMaintenanceOpensTheMaintenanceScreenWithItsEndTime() {
        StandIns.signIn("Alan Turing")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StandIns.waitUntil("the home screen") { home.findViewById<View>(R.id.home_activity_item_contact_support) != null }
        // The status stream drops a request made before it is subscribed, so the 503 comes from a refresh.
        val end = System.currentTimeMillis() + 3 * 3_600_000L
        // The end time is three hours ahead in milliseconds and the reason is "Upgrade", and both
        // are set before the refresh asks for the status.
        StandIns.servers.wallet.setMaintenance(true, end, "Upgrade")
        StandIns.swipeToRefresh(home.findViewById(R.id.home_activity_swipe_refresh_layout))
        var opened: Intent? = null
        StandIns.waitUntil("the maintenance screen") {
            opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == MaintenanceActivity::class.java.name }
            opened != null
        }

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java, opened).setup().get()
        // The expected text formats the end as an English weekday and hour with AM or PM, such as
        // "Monday 3PM".
        assertEquals("KingsPay is under maintenance. We will be back on " +
                SimpleDateFormat("EEEE ha", Locale.ENGLISH).format(end) + ".",
                maintenance.findViewById<TextView>(R.id.activity_maintenance_description).text.toString())
        // The count is taken before the click, so the wait demands exactly one more opening of the
        // messenger.
        val messengerOpenings = io.intercom.android.sdk.Intercom.client().messengerDisplayCount
        maintenance.findViewById<View>(R.id.activity_maintenance_contact_support).performClick()
        StandIns.waitUntil("the messenger") { io.intercom.android.sdk.Intercom.client().messengerDisplayCount == messengerOpenings + 1 }
        maintenance.findViewById<View>(R.id.activity_maintenance_exit).performClick()
        // Checked with no wait, so Exit must finish the screen synchronously within the click.
        assertTrue(maintenance.isFinishing)
    }
}
