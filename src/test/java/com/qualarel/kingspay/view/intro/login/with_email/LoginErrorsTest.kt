/*
 * Runs the email login form with details the accounts server rejects. loginFails builds a new
 * LoginActivity, fills both inputs, clicks login and waits for a snackbar. Because each call has
 * its own activity, the two cases share no snackbar and no queue of started activities.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import android.view.View
import android.widget.TextView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.widget.KingsPayInputWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A wrong password and an unknown user both fail the login (LoginFailedError) and show its message; Home stays closed. */
@RunWith(AppTestRunner::class)
class LoginErrorsTest {

    private fun loginFails(name: String, password: String) {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_input).setText(name)
        login.findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_password).setText(password)
        login.findViewById<View>(R.id.fragment_login_with_email_button_login).performClick()

        IntroKit.waitUntil("the error") { login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        // The text is compared exactly, so a wrong password and an unknown name must both produce
        // this same message.
        assertEquals("Unknown issue", login.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // Drains every start the login screen has queued, and none of them may target Home.
        assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun aWrongPasswordAndAnUnknownUserShowTheLoginError() {
        loginFails(IntroKit.newUser().email, "wrong1")
        // The nobody prefix differs from the intro prefix newUser uses, so no account created
        // through IntroKit has this address.
        loginFails("nobody${System.nanoTime() % 1_000_000}@mail.example", "secret1")
    }
}
