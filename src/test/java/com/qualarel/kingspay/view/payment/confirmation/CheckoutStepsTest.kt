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
import org.junit.Assert.assertEquals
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
}
