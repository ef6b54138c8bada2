/*
 * Runs checkout end to end from the confirmation screen with CheckoutKit, one test per payment
 * service, and checks which screen it ends on. A new Interswitch card pays and can then be saved
 * from the success dialog. A declined card opens the failed screen, whose support and retry
 * buttons are tried. A saved Stripe card pays through a payment intent. Unified payments loads its
 * own page in a web view, and following that page to its return URL completes the payment. The
 * switches each test sets on CardNetworks and Stripe are reset after every test.
 */
package com.qualarel.kingspay.view.payment.confirmation

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qualarel.kingspay.IdResources
import com.kingschat.kingspay.R
import com.kingschat.stub.wallet.CardNetworks
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.model.SavedCardData
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentStandIns
import com.qualarel.kingspay.view.payment.UnifiedPaymentActivity
import com.qualarel.kingspay.view.payment.failed.PaymentFailedActivity
import com.qualarel.kingspay.view.payment.success.PaymentSuccessfulActivity
import com.stripe.android.Stripe
import io.intercom.android.sdk.Intercom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Checkout from the confirmation screen: each payment service to its end screen. */
@RunWith(AppTestRunner::class)
class CheckoutJobsTest {

    /**
     * Each test that pays with a new Interswitch card uses this same card data.
     */
    private val newCard = CardSelection.ofInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04"))

    /**
     * CardNetworks approval and Stripe's success flag are set through static calls that outlive a
     * test. They are switched back here so one test's approvals cannot reach the next.
     */
    @After
    fun tearDown() {
        CardNetworks.reset()
        Stripe.setPaymentsSucceed(false)
    }

    @Test
    fun aNewInterswitchCardPaysAndOpensTheSuccessScreen() {
        PaymentStandIns.signIn("Ada Lovelace")
        PaymentStandIns.useCurrency(Currency.NGN)
        // Without this approval the payment is declined, which is what the declined test relies
        // on.
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("jobs-interswitch", "PAYIS", "1500", newCard)

        CheckoutKit.pay(checkout)

        val success = CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        // The transaction id passed to the success screen must be in state "success" on the wallet
        // server.
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(success.getStringExtra("EXTRA_TRANSACTION_ID")))
        val screen = Robolectric.buildActivity(PaymentSuccessfulActivity::class.java, success).setup().get()
        // The save-card offer is a dialog fragment added under the tag
        // "PaymentSuccessfulActivity".
        val offer = screen.supportFragmentManager.findFragmentByTag("PaymentSuccessfulActivity") as DialogFragment
        offer.requireView().findViewById<View>(IdResources.dialog_button_save).performClick()
        // The dialog removes itself once saving is done, so its removal marks the end of the save.
        PaymentStandIns.waitUntil("the saved card") { !offer.isAdded }
        // The card list is refreshed from the server rather than read from cache, so exactly one
        // card proves the save reached the wallet.
        val saved = PaymentStandIns.component.cardDaos().interswitchDao.filter { it.isRight() }.blockingFirst().right().get()
                .downloader.refreshSingle().blockingGet().right().get().cards
        assertEquals(1, saved.size)
    }

    @Test
    fun aDeclinedTryOpensTheFailedScreenWithTheReason() {
        PaymentStandIns.signIn("Alan Turing")
        PaymentStandIns.useCurrency(Currency.NGN)
        // No approval is set here, so the card networks decline the payment.
        val checkout = CheckoutKit.openCheckout("jobs-declined", "PAYDE", "1500", newCard)

        CheckoutKit.pay(checkout)

        val failed = CheckoutKit.waitForStart(checkout, PaymentFailedActivity::class.java)
        val screen = Robolectric.buildActivity(PaymentFailedActivity::class.java, failed).setup().get()
        assertEquals("Transaction declined", screen.findViewById<TextView>(IdResources.activity_payment_failed_reason_text).text.toString())
        // Counting messenger openings before and after the click shows that the support button
        // opens it exactly once.
        val opened = Intercom.client().messengerDisplayCount
        screen.findViewById<View>(IdResources.activity_payment_failed_contact_support).performClick()
        assertEquals(opened + 1, Intercom.client().messengerDisplayCount)
        screen.findViewById<View>(IdResources.activity_payment_failed_button_retry).performClick()
        // Retry finishes the failed screen with RESULT_CANCELED rather than starting a new payment
        // itself.
        assertEquals(true to Activity.RESULT_CANCELED, screen.isFinishing to shadowOf(screen).resultCode)
        // The failed screen was built apart from the checkout, so its result is handed back to the
        // checkout by hand.
        shadowOf(checkout).receiveResult(failed, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // After the cancelled result the checkout stays open and enables its pay button again.
        PaymentStandIns.waitUntil("the checkout ready for a retry") { checkout.findViewById<View>(R.id.fragment_payment_confirmation_pay_button).isEnabled }
        assertFalse(checkout.isFinishing)
    }

    @Test
    fun aSavedStripeCardPaysThroughThePaymentIntent() {
        PaymentStandIns.signIn("Grace Hopper")
        PaymentStandIns.useCurrency(Currency.USD)
        // Saves a Stripe card from the payment method id "pm_visa_4242" before checkout, so the
        // draft can pay with a saved card.
        val card = PaymentStandIns.component.cardDaos().stripeDao.filter { it.isRight() }.blockingFirst().right().get()
                .createCard("pm_visa_4242").blockingGet().right().get()
        CardNetworks.approvePayments(true)
        Stripe.setPaymentsSucceed(true)
        // The "intl" payment type together with USD sends this payment through Stripe instead of
        // Interswitch.
        val checkout = CheckoutKit.openCheckout("jobs-stripe", "PAYST", "25", CardSelection.ofSavedCard(SavedCardData("4242", "visa", card.id!!)), "intl")

        CheckoutKit.pay(checkout)

        CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        // Exactly one client secret starting with "pi_" was confirmed, so the charge went through
        // a payment intent.
        assertEquals(1, Stripe.getConfirmedClientSecrets().count { it.startsWith("pi_") })
    }

    @Test
    fun unifiedPaymentsPaysOnItsCheckoutPageAndChecksTheStatus() {
        PaymentStandIns.signIn("Katherine Johnson")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        // ofNewCard with NGN sends the payment to the unified payments page instead of the
        // Interswitch card flow.
        val checkout = CheckoutKit.openCheckout("jobs-unified", "PAYUP", "3000", CardSelection.ofNewCard())

        CheckoutKit.pay(checkout)

        val page = CheckoutKit.waitForStart(checkout, UnifiedPaymentActivity::class.java)
        val unified = Robolectric.buildActivity(UnifiedPaymentActivity::class.java, page).setup().get()
        val webView = unified.findViewById<WebView>(IdResources.activity_payment_webview_webview)
        // The payment page's URL is the last one the web view was asked to load.
        val paymentUrl = shadowOf(webView).lastLoadedUrl
        val returnUrl = browse(paymentUrl)
        // Reporting the return URL as a finished page is what makes the screen read the outcome
        // and set its result.
        webView.webViewClient.onPageFinished(webView, returnUrl)
        val result = shadowOf(unified).resultIntent
        shadowOf(checkout).receiveResult(page, shadowOf(unified).resultCode, result)

        CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        // The unified screen returns the transaction id under "result_transaction_id", unlike the
        // "EXTRA_TRANSACTION_ID" read from the success intent in the other tests.
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(result.getStringExtra("result_transaction_id")))
    }

    /** Opens the page as the web view does and returns where it was sent. */
    private fun browse(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // With redirects turned off, the first response's Location header is read instead of being
        // followed.
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }
}
