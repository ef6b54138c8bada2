/*
 * Drives RegistrationFlowActivity through its two ways in, email and phone number, and checks that
 * a recreated screen keeps its step. Results are read from the accounts server shared through
 * IntroKit: the confirmation link it has mailed, and the account it stores under a phone number.
 * Each test builds its own activity. It waits with IntroKit.waitUntil before touching views,
 * because each step appears only after asynchronous work. fill sets the text of a
 * KingsPayInputWidget found by id.
 */
package com.qualarel.kingspay.view.intro.register

import android.view.View
import android.widget.EditText
import com.google.firebase.auth.PhoneAuthProvider
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class RegistrationFlowTest {

    /**
     * Taken once per test instance from the servers that AppTestRunner provides.
     */
    private val accounts = IntroKit.servers.accounts

    @Test
    fun signsUpWithEmailAndOpensHomeOnceTheAddressIsConfirmed() {
        val n = System.nanoTime() % 1_000_000
        val email = "new$n@mail.example"
        val registration = Robolectric.buildActivity(RegistrationFlowActivity::class.java).setup().get()
        IntroKit.waitUntil("the details form") { registration.findViewById<View>(R.id.fragment_fill_information_email) != null }

        fill(registration, R.id.fragment_fill_information_email, email)
        fill(registration, R.id.fragment_fill_information_full_name, "Dorothy Vaughan")
        fill(registration, R.id.fragment_fill_information_username, "dorothy$n")
        fill(registration, R.id.fragment_fill_information_password, "secret1")
        registration.findViewById<View>(R.id.fragment_fill_information_button_next).performClick()

        IntroKit.waitUntil("the confirmation mail") { accounts.lastLinkTo(email) != null }
        IntroKit.waitUntil("the confirmation step") { registration.findViewById<View>(R.id.fragment_confirm_email_root) != null }
        // Fetches the mailed link as a mail client would; use closes the response, and the call
        // must succeed.
        OkHttpClient().newCall(Request.Builder().url(accounts.lastLinkTo(email)).build()).execute().use { assertTrue(it.isSuccessful) }

        // Home must open after the link is followed, with no further input on the screen.
        IntroKit.waitForStart(registration, HomeActivity::class.java)
    }

    @Test
    fun signsUpWithAPhoneNumberAfterTheSmsCode() {
        val n = System.nanoTime() % 1_000_000
        // Ten digits, 803 followed by the padded counter; 4321 gives "8030004321", which with NG
        // becomes +2348030004321.
        val national = "803" + n.toString().padStart(7, '0')
        val registration = Robolectric.buildActivity(RegistrationFlowActivity::class.java).setup().get()
        IntroKit.waitUntil("the details form") { registration.findViewById<View>(R.id.fragment_fill_information_button_use_phone_number) != null }
        registration.findViewById<View>(R.id.fragment_fill_information_button_use_phone_number).performClick()
        IntroKit.waitUntil("the phone number form") { registration.findViewById<View>(R.id.fragment_use_phone_number_input) != null }

        registration.findViewById<KingsPayCountryPicker>(R.id.fragment_use_phone_number_country_picker).setCountryForNameCode("NG")
        fill(registration, R.id.fragment_use_phone_number_input, national)
        registration.findViewById<View>(R.id.fragment_use_phone_number_button_next).performClick()

        IntroKit.waitUntil("the SMS") { PhoneAuthProvider.getLastSentCode("+234$national") != null }
        registration.findViewById<EditText>(R.id.fragment_verify_sms_code).setText(PhoneAuthProvider.getLastSentCode("+234$national"))
        registration.findViewById<View>(R.id.fragment_verify_sms_next).performClick()

        // Once the SMS code is accepted, the flow asks for the remaining details, which the phone
        // branch has not collected.
        IntroKit.waitUntil("the remaining information") { registration.findViewById<View>(R.id.fragment_fill_information_full_name) != null }
        fill(registration, R.id.fragment_fill_information_full_name, "Annie Easley")
        fill(registration, R.id.fragment_fill_information_username, "annie$n")
        fill(registration, R.id.fragment_fill_information_password, "secret1")
        registration.findViewById<View>(R.id.fragment_fill_information_button_next).performClick()

        // The account is looked up by the full international number, and its username proves that
        // the details entered after the SMS reached the server.
        IntroKit.waitUntil("the account") { accounts.byPhone("+234$national") != null }
        assertEquals("annie$n", accounts.byPhone("+234$national").username)
    }

    @Test
    fun theStepShownIsKeptWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(RegistrationFlowActivity::class.java).setup()
        IntroKit.waitUntil("the details form") { controller.get().findViewById<View>(R.id.fragment_fill_information_button_use_phone_number) != null }
        controller.get().findViewById<View>(R.id.fragment_fill_information_button_use_phone_number).performClick()
        IntroKit.waitUntil("the phone number form") { controller.get().findViewById<View>(R.id.fragment_use_phone_number_input)?.isShown == true }

        // recreate destroys and rebuilds the activity as on a configuration change;
        // controller.get() then returns the new instance, which is why every lookup goes through
        // it.
        controller.recreate()

        IntroKit.waitUntil("the phone number form again") { controller.get().findViewById<View>(R.id.fragment_use_phone_number_input)?.isShown == true }
        // The email field of the first form must be absent, so the flow did not restart at its
        // first step.
        assertEquals(null, controller.get().findViewById<View>(R.id.fragment_fill_information_email))
    }

    private fun fill(activity: RegistrationFlowActivity, id: Int, text: String) {
        activity.findViewById<KingsPayInputWidget>(id).setText(text)
    }
}
