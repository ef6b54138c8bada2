package com.qualarel.kingspay.view.payment.addcard

import android.app.Activity
import android.os.Looper
import android.view.View
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.model.Sources
import com.qualarel.kingspay.view.payment.PaymentStandIns
import com.stripe.android.Stripe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Adding a card while choosing how to pay: the Stripe customer, the setup intent and the saved payment method. */
@RunWith(AppTestRunner::class)
class AddCardTest {

    @After
    fun tearDown() = Stripe.setPaymentsSucceed(false)

    private fun fillCard(service: PaymentService, number: String, addingToPayment: Boolean = true): AddCardActivity {
        val intent = AddCardActivity.createIntent(RuntimeEnvironment.getApplication(), service, addingToPayment)
        val activity = Robolectric.buildActivity(AddCardActivity::class.java, intent).setup().get()
        activity.holderName.setText("Ada Lovelace")
        activity.cardNumber.setText(number)
        // The expiry is month 12 followed by (year + 2) mod 100 padded to two digits, so a year
        // ending in 98 gives 1200.
        activity.expirationDate.setText("12%02d".format((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100))
        activity.cvv.setText("123")
        PaymentStandIns.waitUntil("a valid card") { activity.saveButton.isEnabled }
        return activity
    }

    @Test
    fun aStripeCardIsSetUpAndSavedWithTheServer() {
        PaymentStandIns.signIn("Ada Lovelace")
        Stripe.setPaymentsSucceed(true)
        val activity = fillCard(PaymentService.STRIPE, "4242424242424242")

        activity.saveButton.performClick()
        PaymentStandIns.waitUntil("the saved card") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val card = shadowOf(activity).resultIntent.getSerializableExtra("stripe_card") as Sources.CardData
        assertEquals("4242", card.last4)
        // The downloader refreshes from the server rather than a cache, and exactly the returned
        // card must be listed there.
        val saved = PaymentStandIns.component.cardDaos().stripeDao.filter { it.isRight() }.blockingFirst().right().get()
                .downloader.refreshSingle().blockingGet()
        assertEquals(listOf(card.id), saved.right().get().cards.map { it.id })
    }

    @Test
    fun aDeclinedCardSetupSavesNothing() {
        PaymentStandIns.signIn("Alan Turing")
        val activity = fillCard(PaymentService.STRIPE, "4242424242424242")
        // Counting the confirmed setup secrets before saving lets the wait detect this test's
        // setup without assuming the list starts empty.
        val setups = Stripe.getConfirmedSetupClientSecrets().size

        activity.saveButton.performClick()
        PaymentStandIns.waitUntil("the setup") { Stripe.getConfirmedSetupClientSecrets().size > setups }
        // One more idle lets the app handle the setup result before the test checks that the
        // activity stayed open.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        val saved = PaymentStandIns.component.cardDaos().stripeDao.filter { it.isRight() }.blockingFirst().right().get()
                .downloader.refreshSingle().blockingGet()
        assertEquals(emptyList<Sources.CardData>(), saved.right().get().cards)
    }

    @Test
    fun aNewInterswitchCardIsCheckedThenPaidForWithAVerificationCharge() {
        PaymentStandIns.signIn("Grace Hopper")
        // With addingToPayment false, the flow still ends in a checkout, started from the charge
        // dialog.
        val activity = fillCard(PaymentService.INTERSWITCH, "5060990580000217499", addingToPayment = false)

        activity.saveButton.performClick()
        var dialog: AddCardInterswitchSettingsDialogFragment? = null
        PaymentStandIns.waitUntil("the verification charge dialog") {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddCardInterswitchSettingsDialogFragment>().firstOrNull()
            // The dialog's button can be found only once the fragment's view has been created.
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(IdResources.dialog_button_save).performClick()
        val checkout = IntroKit.waitForStart(activity, PaymentActivity::class.java)

        // The checkout intent names the draft by payment_id, and that draft's payment method holds
        // the full card number.
        val draft = PaymentStandIns.recipientPayment(checkout.getStringExtra("payment_id")!!).store.dataObservable()
                .blockingFirst().right().get()
        assertEquals("5060990580000217499", draft.paymentMethod.interswitchCard!!.cardNumber)
    }
}
