/*
 * Both tests go through enterNumber, which opens LoginActivity, switches to the phone form, sets
 * NG and submits a national number. It returns the screen so the test can watch how the request is
 * refused. A number with no account yields a snackbar. When TimeLockDao already holds three SMS
 * requests, a time-lock dialog fragment appears instead.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.dao.TimeLockDao
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** An unregistered number is refused; after three SMS in the hour the time lock offers the email login instead. */
@RunWith(AppTestRunner::class)
class PhoneLoginRefusalsTest {

    private fun enterNumber(national: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fragment_login_with_email_button_use_phone_number).performClick()
        IntroKit.waitUntil("the phone number form") { login.findViewById<View>(R.id.fragment_use_phone_number_input) != null }
        login.findViewById<KingsPayCountryPicker>(R.id.fragment_use_phone_number_country_picker).setCountryForNameCode("NG")
        login.findViewById<KingsPayInputWidget>(R.id.fragment_use_phone_number_input).setText(national)
        login.findViewById<View>(R.id.fragment_use_phone_number_button_next).performClick()
        return login
    }

    @Test
    fun anUnregisteredNumberShowsItsError() {
        // The number is "809" plus seven digits from the clock, so a remainder of 4321 gives
        // "8090004321"; newUser's numbers begin with 803, so no account made through IntroKit has
        // it.
        val login = enterNumber("809" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0'))

        IntroKit.waitUntil("the error") { login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Unknown issue", login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun theFourthSmsInAnHourIsLockedAndTheDialogOffersTheEmailLogin() {
        // A TimeLockDao over the app's lock-time database; trampoline makes each increment finish
        // before the next line runs.
        val lock = TimeLockDao(TimeLockDao.LockTimeDatabaseImpl(RuntimeEnvironment.getApplication()), Schedulers.trampoline())
        // Three requests are counted before the screen opens, so the request this number triggers
        // is the fourth.
        repeat(3) { lock.incrementSmsVerificationRequestCount() }
        val login = enterNumber(IntroKit.newUser().phone.removePrefix("234"))

        // The lock dialog is a DialogFragment under this tag, and its action button must lead back
        // to the email form.
        IntroKit.waitUntil("the time lock") { login.supportFragmentManager.findFragmentByTag("BaseSmsVerificationFragment") != null }
        (login.supportFragmentManager.findFragmentByTag("BaseSmsVerificationFragment") as DialogFragment)
                .dialog!!.findViewById<View>(R.id.dialog_time_lock_action).performClick()

        // The ?. keeps the wait going while the email input is not yet in the view hierarchy.
        IntroKit.waitUntil("the email login") { login.findViewById<View>(R.id.fragment_login_with_email_input)?.isShown == true }
    }
}
