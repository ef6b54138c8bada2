/*
 * Walks the phone-number branch of LoginActivity. The test switches from the email form, picks NG
 * in the country picker and types the national part of the account's number. It then enters the
 * code that PhoneAuthProvider.getLastSentCode reports for the full number. Each screen change is
 * awaited before its views are touched, and the test ends when HomeActivity starts.
 */
package com.qualarel.kingspay.view.intro.login.with_phone_number

import android.view.View
import android.widget.EditText
import com.google.firebase.auth.PhoneAuthProvider
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.widget.KingsPayCountryPicker
import com.qualarel.kingspay.widget.KingsPayInputWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LoginWithPhoneNumberTest {

    @Test
    fun logsInWithTheNumberAndTheSmsCodeAndOpensHome() {
        val account = IntroKit.newUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.fragment_login_with_email_button_use_phone_number).performClick()
        IntroKit.waitUntil("the phone number form") { login.findViewById<View>(R.id.fragment_use_phone_number_input) != null }

        login.findViewById<KingsPayCountryPicker>(R.id.fragment_use_phone_number_country_picker).setCountryForNameCode("NG")
        // Removing the leading 234 leaves the national part, which the picked country completes;
        // "2348030000123" becomes "8030000123".
        login.findViewById<KingsPayInputWidget>(R.id.fragment_use_phone_number_input).setText(account.phone.removePrefix("234"))
        login.findViewById<View>(R.id.fragment_use_phone_number_button_next).performClick()

        // The code is looked up by the number with a leading "+", the full international form.
        IntroKit.waitUntil("the SMS") { PhoneAuthProvider.getLastSentCode("+" + account.phone) != null }
        login.findViewById<EditText>(R.id.fragment_verify_sms_code).setText(PhoneAuthProvider.getLastSentCode("+" + account.phone))
        login.findViewById<View>(R.id.fragment_verify_sms_next).performClick()

        IntroKit.waitForStart(login, HomeActivity::class.java)
    }
}
