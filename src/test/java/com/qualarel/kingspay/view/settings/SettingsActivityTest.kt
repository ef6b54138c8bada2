/*
 * Signs in a user, waits for SettingsActivity to show the profile name and its options, then picks
 * Log out and confirms the dialog. The last wait drains the activities started by the application
 * and passes once one of them is IntroActivity.
 */
package com.qualarel.kingspay.view.settings

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.intro.IntroActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets the recycler view lay out every option, so rows far down the list, such as
 * Log out, exist to be found and clicked.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsActivityTest {

    @Test
    fun showsTheProfileAndLogsOutAfterTheDialog() {
        StandIns.signIn("Grace Hopper")

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        StandIns.waitUntil("the profile") {
            settings.findViewById<TextView>(R.id.settings_activity_profile_name).text.toString() == "Grace Hopper"
        }
        val options = settings.findViewById<RecyclerView>(R.id.settings_activity_recycler_view)
        StandIns.waitUntil("the options") { "Log out" in StandIns.texts(options) }
        StandIns.clickRow(options, "Log out")
        StandIns.waitUntil("the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        StandIns.waitUntil("the intro screen") {
            // nextStartedActivity removes each intent it returns and gives null when none are
            // left, which ends the sequence; each poll therefore uses up all started intents.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .any { it.component?.className == IntroActivity::class.java.name }
        }
    }
}
