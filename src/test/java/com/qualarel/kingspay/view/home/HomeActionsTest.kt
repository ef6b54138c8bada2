/*
 * Opens the home screen on a tall layout so that every section gets laid out, then checks that a
 * swipe refresh brings in a payment made after the screen loaded. Each navigation action is
 * clicked in turn, and opens() waits until the activity it should start is the next one recorded.
 * Support is checked by the messenger display count rising by one, and the currency action by the
 * SelectCurrencyDialog being added. The quick actions are addressed by position in their list: 0
 * scans, 1 opens an institution, 2 changes the currency.
 */
package com.qualarel.kingspay.view.home

import android.Manifest
import android.view.View
import android.view.ViewGroup
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.addinstitution.account.SelectAccountTypeActivity
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.qrcodereader.QrCodeReaderActivity
import com.qualarel.kingspay.view.placeholders.ComingSoonActivity
import com.qualarel.kingspay.view.settings.SelectCurrencyDialog
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's actions: swipe refresh, pay an institution, scan, open an institution, change currency, bills, virtual card, support. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeActionsTest {

    @Test
    fun refreshesAndEachActionOpensItsScreen() {
        val user = StandIns.signIn("Dorothy Hodgkin")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waiting for the support entry lets the first load settle, so the payment made next can
        // only show up through the refresh.
        StandIns.waitUntil("the other services") { home.findViewById<View>(R.id.home_activity_item_contact_support) != null }
        // 150,000 minor units, that is 1500.00 at 100 minor units per unit.
        StandIns.pay(user, "HOME2", 150_000, "Late offering")
        StandIns.swipeToRefresh(home.findViewById(R.id.home_activity_swipe_refresh_layout))
        StandIns.waitUntil("the refreshed list") { "Late offering" in StandIns.texts(home.findViewById(R.id.home_activity_recycler_view)) }

        fun opens(started: Class<*>, click: () -> Unit) {
            click()
            // nextStartedActivity removes each intent it returns, so every check consumes one
            // started intent and the expected class has to appear among them.
            StandIns.waitUntil(started.simpleName) { shadowOf(home).nextStartedActivity?.component?.className == started.name }
        }
        val actions = home.findViewById<ViewGroup>(R.id.home_activity_item_payment_to_institution_recycler_view)
        opens(PaymentActivity::class.java) { home.findViewById<View>(R.id.home_activity_item_make_transfer).performClick() }
        opens(QrCodeReaderActivity::class.java) { actions.getChildAt(0).performClick() }
        opens(SelectAccountTypeActivity::class.java) { actions.getChildAt(1).performClick() }
        opens(ComingSoonActivity::class.java) { home.findViewById<View>(R.id.home_activity_item_bills_payment).performClick() }
        opens(ComingSoonActivity::class.java) { home.findViewById<View>(R.id.home_activity_item_my_virtual_card).performClick() }

        // The count is taken before the click so the check is a rise of exactly one, whatever
        // earlier tests opened.
        val opened = Intercom.client().messengerDisplayCount
        home.findViewById<View>(R.id.home_activity_item_contact_support).performClick()
        StandIns.waitUntil("the messenger") { Intercom.client().messengerDisplayCount == opened + 1 }

        actions.getChildAt(2).performClick()
        StandIns.waitUntil("the currency dialog") {
            home.supportFragmentManager.findFragmentByTag("SelectCurrencyDialog") is SelectCurrencyDialog
        }
        // isAdded confirms the dialog is attached, not only that a fragment exists under that tag.
        assertEquals(true, home.supportFragmentManager.findFragmentByTag("SelectCurrencyDialog")?.isAdded)
    }
}
