/*
 * Opens donate and pay links on HomeActivity and checks what each one starts. The first test
 * follows the whole path from a VIEW intent to a started PaymentActivity and reads the resulting
 * draft through QrKit. The second subscribes to DonateLinkHandler's two observables and sends
 * several links, to see which become donations, which become renewals and which are dropped. Later
 * links arrive through newIntent on the same activity, so a home screen that is already running
 * handles them.
 */
package com.qualarel.kingspay.view.payment.qr

import android.content.Intent
import android.net.Uri
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.home.HomeActivity
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import com.qualarel.kingspay.view.payment.numericpad.DonateData
import com.qualarel.kingspay.view.payment.numericpad.DonateLinkHandler
import com.qualarel.kingspay.view.payment.numericpad.SuperUserRenewalData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.math.BigDecimal

/** Donate and pay links, opened by the home screen. */
@RunWith(AppTestRunner::class)
class DonateLinkTest {

    /**
     * All links share one host; only the path and the query change between cases.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://kingspay.example$path"))

    @Test
    fun aDonateLinkOpensTheDonationAtTheAmountAPayLinkWithASuperUserTheRenewalAtCheckout() {
        StandIns.signIn("Grace Hopper")
        QrKit.servers.wallet.addInstitution("LINKS", "Links Church", "Nigeria", "nigeria")
        val superUser = QrKit.servers.accounts.createUser("Kathleen Booth", "superlink", "superlink@mail.example", "+2348033000002", "secret1")
        // The link is the launch intent, so the home screen handles it while it is being set up.
        val home = Robolectric.buildActivity(HomeActivity::class.java, link("/donate/links?currency=NGN&amount=2000&title=Building%20fund")).setup()

        val donation = IntroKit.waitForStart(home.get(), PaymentActivity::class.java)
        assertEquals(PaymentStep.AMOUNT, donation.getSerializableExtra("payment_step"))
        with(QrKit.draft(donation.getStringExtra("payment_id")!!)) {
            assertEquals("Links Church", recipient.displayName)
            // compareTo ignores scale, so an amount held as 2000.00 still matches.
            assertEquals(0, BigDecimal("2000").compareTo(amount))
            assertEquals("Building fund", forText)
        }

        // Without amount and title this pay link starts nothing; the home screen shows a message
        // naming both missing fields instead.
        home.newIntent(link("/pay/links?currency=NGN"))
        QrKit.waitUntil("the missing fields") { "The link is missing: amount, title" in StandIns.texts(home.get().window.decorView) }

        // Adding a super_user_id turns the same pay path into a renewal that goes straight to
        // checkout, skipping the amount step.
        home.newIntent(link("/pay/links?currency=NGN&amount=50&super_user_id=${superUser.userId}"))
        val renewal = IntroKit.waitForStart(home.get(), PaymentActivity::class.java)
        assertEquals(PaymentType.SUPERUSER_RENEWAL, renewal.getSerializableExtra("paymentType"))
        assertEquals(PaymentStep.CHECKOUT, renewal.getSerializableExtra("payment_step"))
        assertEquals(superUser.userId, QrKit.draft(renewal.getStringExtra("payment_id")!!).superUserId)
    }

    @Test
    fun theLinkDecidesBetweenDonationAndRenewalAndDropsWhatItCannotUse() {
        StandIns.signIn("Ada Lovelace")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val handler = DonateLinkHandler(home.get())
        // Both observables are subscribed before any link arrives, so every emission is recorded
        // in order.
        val donations = handler.donateDataObservable().test()
        val renewals = handler.paymentInfoObservable().test()

        // There are six links. The first is a full donate link. The second is a church pay link
        // with only a currency, which becomes a donation with no amount or title and false as its
        // last field. The third is a renewal whose 12.50 is reported as 12. Then come an unknown
        // currency, an amount with three decimals and a send path. Only the first two give
        // donations and only the third a renewal, so the last three are dropped.
        listOf("/donate/links?currency=NGN&amount=20&title=Tithe",
                "/pay/church/links?currency=USD",
                "/pay/links?currency=NGN&amount=12.50&super_user_id=u7",
                "/pay/links?currency=XYZ&amount=12&super_user_id=u7",
                "/pay/links?currency=NGN&amount=1.234&super_user_id=u7",
                "/send/links?currency=NGN&amount=20").forEach { home.newIntent(link(it)) }

        donations.assertValues(DonateData("links", "20", "NGN", "Tithe", true), DonateData("links", null, "USD", null, false))
        renewals.assertValues(SuperUserRenewalData("12", "NGN", "links", "u7"))
    }
}
