/*
 * The first test registers a new email address through RegistrationFlowActivity, then presses
 * Resend. It checks the accounts server's outbox and the views that swap places. The second test
 * checks the toCountdownTimer extensions on their own. It routes RxJava's computation scheduler to
 * a TestScheduler, so three seconds pass at once instead of being waited for.
 */
package com.qualarel.kingspay.view.intro.register

import android.view.View
import android.widget.TextView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.tools.extensions.toCountdownTimer
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.widget.KingsPayInputWidget
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit

/** On the email confirmation step, Resend sends the mail again and shows a countdown in its place, a second a step. */
@RunWith(AppTestRunner::class)
class ConfirmEmailResendTest {

    @Test
    fun resendMailsAgainAndCountsDown() {
        val n = System.nanoTime() % 1_000_000
        val email = "resend$n@mail.example"
        val registration = Robolectric.buildActivity(RegistrationFlowActivity::class.java).setup().get()
        IntroKit.waitUntil("the details form") { registration.findViewById<View>(R.id.fragment_fill_information_email) != null }
        mapOf(R.id.fragment_fill_information_email to email, R.id.fragment_fill_information_full_name to "Mary Somerville",
                R.id.fragment_fill_information_username to "mary$n", R.id.fragment_fill_information_password to "secret1")
                .forEach { (id, text) -> registration.findViewById<KingsPayInputWidget>(id).setText(text) }
        registration.findViewById<View>(R.id.fragment_fill_information_button_next).performClick()
        IntroKit.waitUntil("the confirmation step") { registration.findViewById<View>(R.id.fragment_confirm_email_resend_button)?.isShown == true }

        registration.findViewById<View>(R.id.fragment_confirm_email_resend_button).performClick()

        // Two mails to the address are expected: the first from the sign-up, the second from
        // Resend.
        IntroKit.waitUntil("the second mail") { IntroKit.servers.accounts.outbox().count { it.to == email } == 2 }
        IntroKit.waitUntil("the countdown") { registration.findViewById<View>(R.id.fragment_confirm_email_resend_timer).isShown }
        // The button stays gone while the timer shows, so it cannot be pressed again during the
        // countdown.
        assertEquals(View.GONE, registration.findViewById<View>(R.id.fragment_confirm_email_resend_button).visibility)
        assertEquals(true, registration.findViewById<TextView>(R.id.fragment_confirm_email_resend_timer).text.contains("4"))
    }

    /** Both countdowns, from one start value and from each emitted one, show every second once. */
    @Test
    fun theCountdownShowsEachSecondOnce() {
        val clock = TestScheduler()
        // Set before the two streams are created, because the timing operators take
        // Schedulers.computation() when they are built.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val fromOneStart = Observable.just(Unit).toCountdownTimer(3).test()
            val fromEachValue = Observable.just(3L).toCountdownTimer.test()
            // Three virtual seconds yield four values, so one value must come at the start and
            // then one per second down to 0.
            clock.advanceTimeBy(3, TimeUnit.SECONDS)
            fromOneStart.assertValues(3L, 2L, 1L, 0L)
            fromEachValue.assertValues(3L, 2L, 1L, 0L)
        } finally {
            // Reset in finally, even after a failed assertion, so later tests get the normal
            // computation scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
