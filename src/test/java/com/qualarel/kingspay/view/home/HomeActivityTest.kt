/*
 * Runs the home screen twice. The first run uses a paid user and checks the toolbar greeting, the
 * payment list, and that a toolbar click starts settings. The second sets a Remote Config minimum
 * version above the app's own and checks that home finishes and hands over to the update screen.
 * The minimum is set as a default on the FirebaseRemoteConfig singleton, which outlives a test, so
 * it is reset after each test.
 */
package com.qualarel.kingspay.view.home

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.placeholders.ForceUpdateActivity
import com.qualarel.kingspay.view.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HomeActivityTest {

    @After
    fun noMinimumVersion() {
        // Without this reset, the high minimum set by the update test would stay on the singleton
        // and could send later home screens to the update screen.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("kingspay_minimum_version" to ""))
    }

    @Test
    fun greetsTheUserByFirstNameAndListsHisSuccessfulPayments() {
        val user = StandIns.signIn("Ada Lovelace")
        StandIns.pay(user, "HOME1", 250_000, "Harvest offering")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        StandIns.waitUntil("the greeting and the payment") {
            // The greeting uses only the first word of the signed-in name.
            home.findViewById<Toolbar>(R.id.home_activity_toolbar).title == "Hello, Ada" &&
                    "Harvest offering" in StandIns.texts(home.findViewById(R.id.home_activity_recycler_view))
        }
        home.findViewById<Toolbar>(R.id.home_activity_toolbar).performClick()
        StandIns.waitUntil("settings") {
            shadowOf(home).nextStartedActivity?.component?.className == SettingsActivity::class.java.name
        }
    }

    @Test
    fun aMinimumVersionAboveTheAppsOpensTheUpdateScreen() {
        StandIns.signIn("Charles Babbage")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("kingspay_minimum_version" to "v9.0.0"))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        var update: Intent? = null
        StandIns.waitUntil("the update screen") {
            // Started intents are drained from the application one by one until the update
            // screen's intent is found; generateSequence ends at the first null, so an empty queue
            // just means trying again after the next idle.
            update = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
            update != null
        }
        // Home has to finish itself as it starts the update screen.
        assertTrue(home.isFinishing)

        // Its only button opens the app's store page.
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        screen.findViewById<View>(R.id.force_update_button).performClick()
        // The only button starts a view of the app's own package page through the market scheme.
        assertEquals("market://details?id=com.kingschat.kingspay", shadowOf(screen).nextStartedActivity.dataString)
    }
}
