/*
 * Drives HomeOldActivity under Robolectric as a user would. StandIns.signIn sets up an account,
 * the digit buttons build an amount, and Next raises a dialog that ShadowDialog.getLatestDialog
 * picks up so one of its options can be clicked. Each step is followed by StandIns.waitUntil,
 * because the screen reacts asynchronously and a click on a view that is missing or disabled would
 * be lost. The first test walks three choices on one activity, while the second builds a fresh
 * activity for each amount so every pass starts from an empty pad.
 */
package com.qualarel.kingspay.view.home_old

import android.Manifest
import android.app.Dialog
import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.contacts.ContactsActivity
import com.qualarel.kingspay.view.payment.qrcodereader.QrCodeReaderActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The old home's numeric pad: an amount, then Next offers the recipient choices, each opening its screen; NGN amounts keep to the limits. */
@RunWith(AppTestRunner::class)
class NumericPadRecipientsTest {

    @Test
    fun eachRecipientChoiceOpensItsScreen() {
        StandIns.signIn("Hedy Lamarr")
        // The camera permission is granted before the activity is built, so the QR code choice
        // runs with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeOldActivity::class.java).setup().get()
        StandIns.waitUntil("the numeric pad") { home.findViewById<View>(R.id.button5) != null }
        // Clicks 5, 0 and 0 to enter 500; the loop below never enters an amount again, so all
        // three passes reuse it.
        listOf(R.id.button5, R.id.button0, R.id.button0).forEach { home.findViewById<View>(it).performClick() }

        for ((choice, screen) in listOf(R.id.recipient_selector_chooser_instant_transfer to ContactsActivity::class.java,
                R.id.recipient_selector_chooser_qr_code to QrCodeReaderActivity::class.java,
                R.id.recipient_selector_chooser_enter_code to PaymentActivity::class.java)) {
            StandIns.waitUntil("Next enabled") { home.findViewById<View>(R.id.numeric_pad_button_next).isEnabled }
            home.findViewById<View>(R.id.numeric_pad_button_next).performClick()
            StandIns.waitUntil("the recipient choices") { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(choice).performClick()
            StandIns.waitUntil(screen.simpleName) {
                // Drains every activity started for result since the last poll and passes if any
                // targets the expected screen; generateSequence stops at the first null, so one
                // poll empties the queue.
                generateSequence { shadowOf(home).nextStartedActivityForResult }.any { it.intent.component?.className == screen.name }
            }
        }
    }

    @Test
    fun anNgnTransferKeepsWithinTheAmountLimits() {
        StandIns.signIn("Ada Yonath")
        for ((amount, message) in listOf("100" to "The amount is below the minimum limit", "200000" to "The amount is above the maximum limit")) {
            val home = Robolectric.buildActivity(HomeOldActivity::class.java).setup().get()
            StandIns.waitUntil("the numeric pad") { home.findViewById<View>(R.id.button5) != null }
            // Maps each character to a button id by name, so "100" clicks button1, button0 and
            // button0 through getIdentifier.
            amount.forEach { home.findViewById<View>(home.resources.getIdentifier("button$it", "id", home.packageName)).performClick() }
            StandIns.waitUntil("Next enabled") { home.findViewById<View>(R.id.numeric_pad_button_next).isEnabled }
            home.findViewById<View>(R.id.numeric_pad_button_next).performClick()
            StandIns.waitUntil("the recipient choices") { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.recipient_selector_chooser_instant_transfer).performClick()
            // Searches every text under the window's decor view, so the limit message is found
            // wherever the screen shows it.
            StandIns.waitUntil(message) { message in StandIns.texts(home.window.decorView) }
        }
    }
}
