/*
 * Signs a new user in through the login DAO with a code from the accounts server, then builds
 * TermsActivity twice. Accepting must finish the first instance with RESULT_OK. Going back from
 * the second must start IntroActivity, which is read from the application's shadow rather than the
 * activity's.
 */
package com.qualarel.kingspay.view.intro.terms

import android.app.Activity
import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.intro.IntroActivity
import com.qualarel.kingspay.view.intro.IntroKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TermsActivityTest {

    @Test
    fun acceptingGoesOnAndGoingBackLogsOutToIntro() {
        val app = RuntimeEnvironment.getApplication()
        val code = IntroKit.servers.accounts.issueCode(IntroKit.newUser())
        // blockingGet waits until the sign-in completes, so both terms screens open for a
        // logged-in user.
        App.getComponent(app).loginDao().loginWithKingsChatSingle(code).blockingGet()

        val accepted = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        accepted.findViewById<View>(R.id.activity_terms_accept_button).performClick()
        IntroKit.waitUntil("the terms accepted") { accepted.isFinishing }
        // The result code is read from the shadow, since no calling activity receives it here.
        assertEquals(Activity.RESULT_OK, shadowOf(accepted).resultCode)

        val declined = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // The intro screen that the app opened at its start, before the sign-in, is not the one asked for.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        declined.onBackPressed()
        IntroKit.waitUntil("the intro screen") {
            generateSequence { shadowOf(app).nextStartedActivity }
                    .any { it.component?.className == IntroActivity::class.java.name }
        }
    }
}
