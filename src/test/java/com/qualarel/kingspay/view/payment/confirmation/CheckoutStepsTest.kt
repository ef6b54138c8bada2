package com.qualarel.kingspay.view.payment.confirmation

import android.app.Activity
import android.content.Intent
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
import com.qualarel.kingspay.model.SavedCardData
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
import org.robolectric.shadows.ShadowDialog

/** What the checkout asks for before and during a payment: a verified BVN, and the OTP the card issuer sends. */
@RunWith(AppTestRunner::class)
class CheckoutStepsTest {

    private val newCard = CardSelection.ofInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04"))

    @After
    fun tearDown() = CardNetworks.reset()

    @Test
    fun aUserWithoutAVerifiedBvnIsSentToVerifyIt() {
        val account = PaymentStandIns.servers.accounts.createUser("Ada Byron", "nobvn1", "nobvn1@mail.example", "+2348030000991", "secret1")
        PaymentStandIns.component.loginDao().loginWithKingsChatSingle(PaymentStandIns.servers.accounts.issueCode(account)).blockingGet()
        PaymentStandIns.useCurrency(Currency.NGN)

        val checkout = CheckoutKit.openCheckout("steps-bvn", "PAYBV", "1500", newCard)

        CheckoutKit.waitForStart(checkout, BvnVerificationActivity::class.java)
    }

    @Test
    fun theOtpTheIssuerAsksForCompletesThePayment() {
        PaymentStandIns.signIn("Dorothy Vaughan")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        CardNetworks.requireOtp(true)
        val checkout = CheckoutKit.openCheckout("steps-otp", "PAYOT", "1500", newCard)

        CheckoutKit.pay(checkout)
        val otpScreen = CheckoutKit.waitForStart(checkout, EnterOtpActivity::class.java)
        val transactionId = otpScreen.getStringExtra(EnterOtpActivity.EXTRA_TRANSACTION_ID)!!
        shadowOf(checkout).receiveResult(otpScreen, Activity.RESULT_OK,
                Intent().putExtra(EnterOtpActivity.EXTRA_OTP, PaymentStandIns.servers.wallet.otpOf(transactionId)))

        // The card's fingerprint may be saved: the user is told that no OTP will be asked next time.
        PaymentStandIns.waitUntil("the no-OTP-next-time note") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(transactionId))
    }

    // ---- the email the payment needs ----

    @Test
    fun aUserWithoutAnEmailIsSentToEnterOne() {
        val account = PaymentStandIns.signIn("Mary Jackson")
        account.email = null
        PaymentStandIns.component.profileDaos().profileDaoObservable.filter { it.isRight() }.blockingFirst().right().get()
                .downloader.getOrRefreshIfOlderThan(0, java.util.concurrent.TimeUnit.MINUTES).blockingGet()
        PaymentStandIns.useCurrency(Currency.NGN)
        val checkout = CheckoutKit.openCheckout("steps-noemail", "PAYNE", "1500", newCard)

        CheckoutKit.pay(checkout)

        CheckoutKit.waitForStart(checkout, EnterEmailActivity::class.java)
    }

    @Test
    fun anUnverifiedEmailShowsTheVerifyDialogWhoseResendMailsTheLinkAgain() {
        val account = PaymentStandIns.signIn("Annie Easley")
        account.emailConfirmed = false
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-unverified", "PAYUV", "1500", newCard)
        val mailsBefore = PaymentStandIns.servers.accounts.outbox().count { it.to == account.email }

        CheckoutKit.pay(checkout)

        PaymentStandIns.waitUntil("the verify email dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains(account.email))
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        PaymentStandIns.waitUntil("the resent link") { PaymentStandIns.servers.accounts.outbox().count { it.to == account.email } > mailsBefore }
    }

    // ---- the further steps Interswitch asks for (CardNetworks.stepFor: by the amount's kobo) ----

    @Test
    fun aPinRequestOpensThePinScreen() {
        PaymentStandIns.signIn("Evelyn Boyd")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-pin", "PAYPI", "1500.01", newCard)

        CheckoutKit.pay(checkout)

        assertEquals(4, CheckoutKit.waitForStart(checkout, EnterPinActivity::class.java).getIntExtra("pinLimit", 0))
    }

    @Test
    fun aSavedCardAsksForItsCvvBeforePaying() {
        PaymentStandIns.signIn("Frances Allen")
        PaymentStandIns.useCurrency(Currency.NGN)
        val checkout = CheckoutKit.openCheckout("steps-cvv", "PAYCV", "1500", CardSelection.ofSavedCard(SavedCardData("", "unknown", "isw_none")))

        CheckoutKit.pay(checkout)

        CheckoutKit.waitForStart(checkout, EnterCvvActivity::class.java)
    }

    @Test
    fun aThreeDSecureRequestOpensTheSecurePageForTheTransaction() {
        PaymentStandIns.signIn("Radia Perlman")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-tds", "PAYTD", "1500.02", newCard)

        CheckoutKit.pay(checkout)

        val secure = CheckoutKit.waitForStart(checkout, InterswitchTdsActivity::class.java)
        val transactionId = secure.getStringExtra(InterswitchTdsActivity.extra_transaction_id)!!
        assertEquals("pending", PaymentStandIns.servers.wallet.stateOf(transactionId))
        assertEquals(transactionId, (secure.getSerializableExtra(InterswitchTdsActivity.extra_request_data) as com.qualarel.kingspay.model.InterswitchTdsSecureData).md)
    }

    @Test
    fun aPendingAnswerWaitsOnThePendingScreenAndThenChecksThePaymentAgain() {
        PaymentStandIns.signIn("Hedy Lamarr")
        PaymentStandIns.useCurrency(Currency.NGN)
        CardNetworks.approvePayments(true)
        val checkout = CheckoutKit.openCheckout("steps-pending", "PAYPE", "1500.03", newCard)

        CheckoutKit.pay(checkout)
        val pending = CheckoutKit.waitForStart(checkout, PendingActivity::class.java)
        shadowOf(checkout).receiveResult(pending, Activity.RESULT_OK, Intent())

        val success = CheckoutKit.waitForStart(checkout, PaymentSuccessfulActivity::class.java)
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(success.getStringExtra("EXTRA_TRANSACTION_ID")))
    }
}
