/*
 * Logs in through LoginActivity's email form with an account newly made by IntroKit, and passes
 * once the screen starts HomeActivity. The name is typed with a leading "@", the form the
 * presenter test accepts without a validation error.
 */
package com.qualarel.kingspay.view.intro.login.with_email

import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.widget.KingsPayInputWidget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class LoginWithEmailTest {

    @Test
    fun logsInWithTheUsernameAndPasswordAndOpensHome() {
        val account = IntroKit.newUser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        login.findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_input).setText("@" + account.username)
        login.findViewById<KingsPayInputWidget>(R.id.fragment_login_with_email_password).setText("secret1")
        login.findViewById<View>(R.id.fragment_login_with_email_button_login).performClick()

        IntroKit.waitForStart(login, HomeActivity::class.java)
    }
}
