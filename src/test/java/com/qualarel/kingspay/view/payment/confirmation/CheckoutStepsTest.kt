/*
 * Drives checkout through the extra steps a payment can need, using CheckoutKit to open the draft,
 * press pay and wait for the screen the checkout starts. A missing BVN, a missing email and an
 * unverified email each stop the payment at their own screen or dialog. An issuer OTP, a saved
 * card's CVV and PIN, a 3-D Secure page and a pending answer are each completed by hand. Each of
 * these screens' results is handed back to the checkout until the success screen opens and the
 * wallet marks the transaction as "success". CardNetworks is reset after every test.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.kingschat.stub.wallet.CardNetworks
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentStandIns
import com.qualarel.kingspay.view.payment.bvnverification.BvnVerificationActivity
import com.qualarel.kingspay.view.payment.otp.EnterOtpActivity
import com.qualarel.kingspay.view.payment.success.PaymentSuccessfulActivity
import org.junit.After
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.qualarel.kingspay.view.payment.cvv.EnterCvvActivity
import com.qualarel.kingspay.view.payment.enteremail.EnterEmailActivity
import com.qualarel.kingspay.view.payment.pending.PendingActivity
import com.qualarel.kingspay.view.payment.pin.EnterPinActivity
import com.qualarel.kingspay.view.payment.secure.InterswitchTdsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import com.kingschat.kingspay.R
import android.webkit.WebView
import com.qualarel.kingspay.IdResources
import org.robolectric.Robolectric
import java.time.Duration
import org.robolectric.shadows.ShadowDialog

/** What the checkout asks for before and during a payment: a verified BVN, and the OTP the card issuer sends. */
@RunWith(AppTestRunner::class)
class CheckoutStepsTest {

    private val newCard = CardSelection.ofInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04"))

    /**
     * Clears the approval and OTP switches so they do not carry into the next test.
     */
    @After
    fun tearDown() = CardNetworks.reset()

    @Test
    fun aUserWithoutAVerifiedBvnIsSentToVerifyIt() {
        // This user is created on the accounts server and logged in with an issued code, unlike
        // the signIn users in the other tests. For this user, checkout opens the BVN verification
        // screen.
        val account = PaymentStandIns.servers.accounts.createUser("Ada Byron", "nobvn1", "nobvn1@mail.example", "+2348030000991", "secret1")
        // The code issued for the account is exchanged for a login, as signing in through the app
        // would do it.
        PaymentStandIns.component.loginDao().loginWithKingsChatSingle(PaymentStandIns.servers.accounts.issueCode(account)).blockingGet()
        PaymentStandIns.useCurrency(Currency.NGN)

        val checkout = CheckoutKit.openCheckout("steps-bvn", "PAYBV", "1500", newCard)

        // Nothing is paid: the BVN screen is started as soon as the checkout opens, before the pay
        // button is pressed.
        CheckoutKit.waitForStart(checkout, BvnVerificationActivity::class.java)
    }

    @Test
    fun theOtpTheIssuerAsksForCompletesThePayment() {
        PaymentStandIns.signIn("Dorothy Vaughan")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        // With this switch on, the approved payment stops at an OTP request instead of finishing
        // at once.
        CardNetworks.requireOtp(true)
        val checkout = CheckoutKit.openCheckout("steps-otp", "PAYOT", "1500", newCard)

        CheckoutKit.pay(checkout)
        val otpScreen = CheckoutKit.waitForStart(checkout, EnterOtpActivity::class.java)
        // The OTP screen's transaction id is the key for reading the wallet's current OTP and,
        // later, the final state.
        val transactionId = otpScreen.getStringExtra(EnterOtpActivity.EXTRA_TRANSACTION_ID)!!
        val screen = CheckoutKit.open(otpScreen)
        // Its resend asks the wallet for a new code, which replaces the first one.
        val firstOtp = PaymentStandIns.servers.wallet.otpOf(transactionId)
        screen.findViewById<View>(R.id.activity_enter_otp_resend_button).performClick()
        // The wait ends only once the wallet holds a new code, so the code typed next is the
        // resent one.
        PaymentStandIns.waitUntil("the resent OTP") { PaymentStandIns.servers.wallet.otpOf(transactionId) != firstOtp }
        // The code is read from the wallet after the resend, so typing the first code would fail
        // this test.
        CheckoutKit.typeOnKeypad(checkout, otpScreen, screen, PaymentStandIns.servers.wallet.otpOf(transactionId),
                R.id.activity_enter_otp_keyboard, R.id.activity_enter_otp_next_button)

        // The card's fingerprint may be saved: the user is told that no OTP will be asked next time.
        PaymentStandIns.waitUntil("the no-OTP-next-time note") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The note is closed as a user would close it before the flow goes on to the success
        // screen.
        ShadowDialog.getLatestDialog().dismiss()
        CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(transactionId))
    }

    // ---- the email the payment needs ----

    @Test
    fun aUserWithoutAnEmailIsSentToEnterOne() {
        val account = PaymentStandIns.signIn("Mary Jackson")
        // Only the server account loses its email. The profile refresh below loads that change
        // into the app.
        account.email = null
        // An age limit of zero minutes forces a download, so the checkout sees the missing email.
        PaymentStandIns.component.profileDaos().profileDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
                .downloader.getOrRefreshIfOlderThan(0, java.util.concurrent.TimeUnit.MINUTES).blockingGet()
        PaymentStandIns.useCurrency(Currency.NGN)
        val checkout = CheckoutKit.openCheckout("steps-noemail", "PAYNE", "1500", newCard)

        CheckoutKit.pay(checkout)

        // Pressing pay without an email starts the email screen instead of charging the card.
        CheckoutKit.waitForStart(checkout, EnterEmailActivity::class.java)
    }

    @Test
    fun anUnverifiedEmailShowsTheVerifyDialogWhoseResendMailsTheLinkAgain() {
        val account = PaymentStandIns.signIn("Annie Easley")
        // The account keeps its email but is marked unconfirmed, which leads to a dialog instead
        // of the email screen.
        account.emailConfirmed = false
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-unverified", "PAYUV", "1500", newCard)
        // Mails to this address are counted before paying, so only a new mail can end the wait
        // below.
        val mailsBefore = PaymentStandIns.servers.accounts.outbox().count { it.to == account.email }

        CheckoutKit.pay(checkout)

        PaymentStandIns.waitUntil("the verify email dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains(account.email))
        // The neutral button of the verify dialog is the one that sends the link again.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        PaymentStandIns.waitUntil("the resent link") { PaymentStandIns.servers.accounts.outbox().count { it.to == account.email } > mailsBefore }
    }

    // ---- the further steps Interswitch asks for (CardNetworks.stepFor: by the amount's kobo) ----

    @Test
    fun aSavedCardGivesItsCvvAndThenThePinTheWalletAsksFor() {
        PaymentStandIns.signIn("Evelyn Boyd")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        // A saved card asks for its CVV first; the wallet reads the PIN it is sent (a new card's goes inside the encrypted card data).
        val savedCard = CheckoutKit.savedInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04"))
        // An amount of 1500.01 has 1 kobo, which picks the PIN step. 1500.02 picks 3-D Secure and
        // 1500.03 picks a pending answer in the tests below.
        val checkout = CheckoutKit.openCheckout("steps-pin", "PAYPI", "1500.01", savedCard)

        CheckoutKit.pay(checkout)
        // The CVV typed matches the one in the saved card's data.
        CheckoutKit.enterCvv(checkout, CheckoutKit.waitForStart(checkout, EnterCvvActivity::class.java), "111")
        val pinScreen = CheckoutKit.waitForStart(checkout, EnterPinActivity::class.java)
        // The PIN screen is told to accept a 4-digit PIN through its "pinLimit" extra.
        assertEquals(4, pinScreen.getIntExtra("pinLimit", 0))
        CheckoutKit.enterPin(checkout, pinScreen, "1234")

        val success = CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(success.getStringExtra("EXTRA_TRANSACTION_ID")))
    }

    @Test
    fun aThreeDSecureRequestOpensTheSecurePageForTheTransaction() {
        PaymentStandIns.signIn("Radia Perlman")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-tds", "PAYTD", "1500.02", newCard)

        CheckoutKit.pay(checkout)

        val page = CheckoutKit.waitForStart(checkout, InterswitchTdsActivity::class.java)
        val transactionId = page.getStringExtra(InterswitchTdsActivity.extra_transaction_id)!!
        // While the secure page is open, the wallet holds the transaction as "pending".
        assertEquals("pending", PaymentStandIns.servers.wallet.stateOf(transactionId))
        // The request data's md field carries the transaction id, which is how the returning page
        // is matched to this transaction.
        assertEquals(transactionId, (page.getSerializableExtra(InterswitchTdsActivity.extra_request_data) as com.qualarel.kingspay.model.InterswitchTdsSecureData).md)

        // The page posts its form to the issuer, which sends the browser back to the term URL.
        val secure = Robolectric.buildActivity(InterswitchTdsActivity::class.java, page).setup().get()
        val webView = secure.findViewById<WebView>(IdResources.activity_payment_webview_webview)
        // The page's loaded HTML holds the form. submitForm posts it and returns the term URL the
        // server redirects to, and reporting that URL as finished makes the screen set its result.
        webView.webViewClient.onPageFinished(webView, CheckoutKit.submitForm(shadowOf(webView).lastLoadData.data))
        shadowOf(checkout).receiveResult(page, shadowOf(secure).resultCode, shadowOf(secure).resultIntent)

        CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(transactionId))
    }

    @Test
    fun aPendingAnswerWaitsOnThePendingScreenAndThenChecksThePaymentAgain() {
        PaymentStandIns.signIn("Hedy Lamarr")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        // With 3 kobo the issuer answers pending, so the checkout opens the pending screen instead
        // of finishing.
        val checkout = CheckoutKit.openCheckout("steps-pending", "PAYPE", "1500.03", newCard)

        CheckoutKit.pay(checkout)
        val pending = CheckoutKit.waitForStart(checkout, PendingActivity::class.java)
        val screen = Robolectric.buildActivity(PendingActivity::class.java, pending).setup().get()
        // Its own countdown of 30 ticks. RxJava spaces them by the wall clock, which stands still
        // while the looper's clock moves on, so on the looper each tick comes one second later.
        repeat(600) { if (!screen.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertTrue(screen.isFinishing)
        // When the pending screen's result is handed back, the checkout checks the payment again,
        // and that check ends on the success screen.
        shadowOf(checkout).receiveResult(pending, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        val success = CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(success.getStringExtra("EXTRA_TRANSACTION_ID")))
    }
}
