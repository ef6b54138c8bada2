package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.VerifyBvnRequest
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.bvnverification.BvnVerificationActivity
import com.qualarel.kingspay.view.payment.enteremail.EnterEmailActivity
import com.qualarel.kingspay.widget.KingsPayInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The checkout's prerequisites: a verified BVN and an email address. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class VerifyBvnAndEmailTest {

    /** A BVN screen filled in as the user does it, its verify button pressed. */
    private fun verify(bvn: String): BvnVerificationActivity {
        val screen = Robolectric.buildActivity(BvnVerificationActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.bvn_verification_first_name).setText("Grace")
        screen.findViewById<EditText>(R.id.bvn_verification_last_name).setText("Hopper")
        screen.findViewById<EditText>(R.id.bvn_verification_bvn).setText(bvn)
        screen.findViewById<View>(R.id.bvn_verification_birthdate).performClick()
        PaymentStandIns.waitUntil("the date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        with(ShadowDialog.getLatestDialog() as DatePickerDialog) {
            // DatePicker months are zero-based, so 4 is May, and the field is then expected to
            // show 17-05-1990.
            updateDate(1990, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        PaymentStandIns.waitUntil("the birth date") { screen.findViewById<EditText>(R.id.bvn_verification_birthdate).text.toString() == "17-05-1990" }
        val menu = screen.findViewById<Toolbar>(R.id.bvn_verification_toolbar).menu
        // The verify action is a toolbar menu item, triggered through the menu once it is enabled.
        PaymentStandIns.waitUntil("the verify button") { menu.findItem(R.id.verify).isEnabled }
        menu.performIdentifierAction(R.id.verify, 0)
        return screen
    }

    @Test
    fun aBvnTakenByAnotherUserIsMarkedOnItsFieldAndAFreeOneVerifies() {
        // A BVN of 3 followed by ten digits from the clock. The free BVN later replaces only the
        // first digit with 4, so it cannot be the registered one.
        val taken = "3" + (System.nanoTime() % 10_000_000_000).toString().padStart(10, '0')
        StandIns.signIn("Chidi Obi")
        // Registers the BVN to the first user before switching to the second user. The result is
        // not checked.
        PaymentStandIns.component.bvnDaos().bvnDaoCache.filter { it.isRight() }.blockingFirst().right().get()
                .verifyBvn(VerifyBvnRequest("Chidi", "Obi", "1985-02-03", taken)).blockingGet()
        StandIns.signIn("Grace Hopper")

        val refused = verify(taken)
        val bvnLayout = refused.findViewById<TextInputLayout>(R.id.bvn_verification_bvn_layout)
        PaymentStandIns.waitUntil("the BVN error") { bvnLayout.error == refused.getString(R.string.bvn_verification_bvn_error) }
        // Only the BVN field carries the error, and the first-name field stays clear.
        assertEquals(null, refused.findViewById<TextInputLayout>(R.id.bvn_verification_first_name_layout).error)
        assertEquals(View.VISIBLE, refused.findViewById<View>(R.id.bvn_verification_contact_support_layout).visibility)
        refused.finish()

        val verified = verify("4" + taken.drop(1))
        PaymentStandIns.waitUntil("the verified BVN") { verified.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verified).resultCode)
        assertTrue(shadowOf(verified).resultIntent.getBooleanExtra("extra_is_verified", false))
    }

    @Test
    fun aValidEmailIsSavedOnTheServer() {
        val me = StandIns.signIn("Grace Hopper")
        val screen = Robolectric.buildActivity(EnterEmailActivity::class.java).setup().get()
        val email = screen.findViewById<KingsPayInputWidget>(R.id.activity_enter_email_edit)
        val next = screen.findViewById<View>(R.id.activity_enter_email_next)

        email.setText("grace.hopper@mail")
        // An already-true condition just idles the main looper once, so the text change is
        // processed before the button is checked.
        PaymentStandIns.waitUntil("the typed email") { true }
        assertFalse(next.isEnabled)
        email.setText("grace.hopper@navy.example")
        PaymentStandIns.waitUntil("the next button") { next.isEnabled }
        next.performClick()
        PaymentStandIns.waitUntil("the saved email") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("grace.hopper@navy.example", me.email)
    }
}
