/*
 * Checks the app's entry point and the sign-in through the chat app by driving IntroActivity and
 * the screens it starts. Robolectric does not run started activities by itself, so the test plays
 * both sides. It reads each queued start, builds the target activity from that intent, and hands
 * the activity's result code back to the intro screen through receiveResult. The intro screen then
 * decides the next step. IntroKit supplies the user and the polling waits.
 */
package com.qualarel.kingspay.view.intro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.intro.confirm.ConfirmLoginViaKingsChatActivity
import com.qualarel.kingspay.view.intro.login.LoginActivity
import com.qualarel.kingspay.view.intro.register.RegistrationFlowActivity
import com.qualarel.kingspay.view.intro.terms.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IntroActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAppStartsToIntroWhoseButtonsOpenLoginAndRegistration() {
        // Resolves the launcher entry for this package the way the system would; the !! fails the
        // test if no launcher activity is declared.
        val launcher = app.packageManager.resolveActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)!!
        assertEquals(IntroActivity::class.java.name, launcher.activityInfo.name)

        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.intro_login_button).performClick()
        IntroKit.waitForStart(intro, LoginActivity::class.java)
        // Both buttons are clicked on the same intro instance, and each wait looks only for its
        // own target class.
        intro.findViewById<View>(R.id.intro_register_button).performClick()
        IntroKit.waitForStart(intro, RegistrationFlowActivity::class.java)
    }

    @Test
    fun signsInThroughTheChatAppThenConfirmsAndAcceptsTheTerms() {
        val account = IntroKit.newUser("Mary Jackson")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

        // The chat app answers the OAuth request (request code 1) with the code of its own sign-in.
        val code = IntroKit.servers.accounts.issueCode(account)
        shadowOf(intro).callOnActivityResult(1, Activity.RESULT_OK, Intent().putExtra("code", code))

        // The confirmation screen is started for result, so it is looked up in the for-result
        // queue rather than through waitForStart.
        val confirmIntent = waitForResultRequest(intro, ConfirmLoginViaKingsChatActivity::class.java)
        val confirm = Robolectric.buildActivity(ConfirmLoginViaKingsChatActivity::class.java, confirmIntent).setup().get()
        val continueAs = confirm.findViewById<TextView>(R.id.activity_confirm_login_via_kingschat_continue_as)
        IntroKit.waitUntil("the user's name") { continueAs.text.contains("Mary Jackson") }
        continueAs.performClick()
        IntroKit.waitUntil("the confirmation") { confirm.isFinishing }
        // Returns the confirm screen's result code with no data intent, as if that screen had
        // finished back into the intro screen.
        shadowOf(intro).receiveResult(confirmIntent, shadowOf(confirm).resultCode, null)

        val termsIntent = waitForResultRequest(intro, TermsActivity::class.java)
        val terms = Robolectric.buildActivity(TermsActivity::class.java, termsIntent).setup().get()
        terms.findViewById<View>(R.id.activity_terms_accept_button).performClick()
        IntroKit.waitUntil("the terms accepted") { terms.isFinishing }
        shadowOf(intro).receiveResult(termsIntent, shadowOf(terms).resultCode, null)

        // Home is expected only after both the confirmation and the terms results have reached the
        // intro screen.
        IntroKit.waitForStart(intro, HomeActivity::class.java)
    }

    /**
     * Polls the activity's queue of starts for result until one targets the given class and
     * returns its intent so the test can build that activity; other starts taken from the queue on
     * the way are dropped.
     */
    private fun waitForResultRequest(activity: Activity, started: Class<out Activity>): Intent {
        var found: Intent? = null
        IntroKit.waitUntil(started.simpleName) {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                    .map { it.intent }
                    .firstOrNull { it.component?.className == started.name }
            found != null
        }
        // The lambda sets found, and waitUntil returns only once the lambda yields true, so the !!
        // holds here.
        return found!!
    }
}
