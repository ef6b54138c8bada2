/*
 * Checks the drawer-based home screen: the signed-in name in the drawer header and the numeric pad
 * as the starting fragment. Each drawer entry is then fired through the menu with
 * performIdentifierAction, and its effect is read back through Robolectric. History and invite are
 * checked by the started intent, support by the latest dialog, and settings by the checked item
 * and the fragment container.
 */
package com.qualarel.kingspay.view.home_old

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.history.PaymentHistoryActivity
import com.qualarel.kingspay.view.payment.numericpad.NumericPadFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HomeOldActivityTest {

    @Test
    fun showsTheUserInTheDrawerAndOpensOnTheNumericPad() {
        StandIns.signIn("Katherine Johnson")

        val home = Robolectric.buildActivity(HomeOldActivity::class.java).setup().get()

        StandIns.waitUntil("the user in the drawer") {
            // The full name is awaited rather than read at once, because it appears only after the
            // looper has run the user's load.
            home.findViewById<TextView>(R.id.drawer_user_name).text.toString() == "Katherine Johnson"
        }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is NumericPadFragment)
    }

    @Test
    fun eachDrawerEntryOpensWhatItNames() {
        StandIns.signIn("Grace Hopper")
        val home = Robolectric.buildActivity(HomeOldActivity::class.java).setup().get()
        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu

        menu.performIdentifierAction(R.id.menu_history, 0)
        // No wait is needed here, since the started intent is already recorded when
        // performIdentifierAction returns.
        assertEquals(PaymentHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The toolbar title view, whose id is add_email_toolbar_title, also takes the history
        // title.
        assertEquals(home.getString(R.string.payment_history_title_toolbar), home.findViewById<TextView>(R.id.add_email_toolbar_title).text.toString())

        menu.performIdentifierAction(R.id.menu_invite, 0)
        val invite = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, invite.action)
        // Invite starts a share intent carrying a fixed text rather than a screen of the app.
        assertEquals(home.getString(R.string.profile_invite_text), invite.getStringExtra(Intent.EXTRA_TEXT))

        menu.performIdentifierAction(R.id.menu_support, 0)
        val support = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(support.isShowing)
        // The support dialog offers exactly three choices.
        assertEquals(3, support.listView.adapter.count)

        menu.performIdentifierAction(R.id.menu_settings, 0)
        assertTrue(menu.findItem(R.id.menu_settings).isChecked)
        // Choosing settings checks its menu item, while the container still holds the numeric pad.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is NumericPadFragment)
    }
}
