package com.qualarel.kingspay.view.payment.confirmation

import android.app.Activity
import android.content.Intent
import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.view.payment.PaymentActivity
import com.qualarel.kingspay.view.payment.PaymentStandIns
import com.qualarel.kingspay.view.payment.PaymentStep
import com.qualarel.kingspay.view.payment.PaymentType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/** The checkout screen of a draft, opened and paid as the user does it. */
internal object CheckoutKit {

    /** A draft to an institution paid in the way named ("nigeria" or "intl"), by the method, shown at its checkout step. */
    fun openCheckout(paymentId: String, institutionCode: String, amount: String, method: CardSelection, paymentType: String = "nigeria"): PaymentActivity {
        PaymentStandIns.servers.wallet.addInstitution(institutionCode, "Grace Church $institutionCode", "Nigeria", paymentType)
        val institution = PaymentStandIns.component.recipientsDaos().institutionDaoCache.get(institutionCode)
                .filter { it.isRight() }.blockingFirst().right().get()
                .downloader.getOrRefreshIfOlderThan(0, TimeUnit.MINUTES)
                .blockingGet().right().get().institution
        PaymentStandIns.draft(paymentId, institution, BigDecimal(amount), "Offering")
        PaymentStandIns.recipientPayment(paymentId).addPaymentMethod(method).blockingGet()
        val intent = PaymentActivity.createIntent(RuntimeEnvironment.getApplication(), paymentId, PaymentType.TRANSFER_INSTITUTION, PaymentStep.CHECKOUT)
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
    }

    fun pay(activity: PaymentActivity) {
        val button = activity.findViewById<View>(R.id.fragment_payment_confirmation_pay_button)
        PaymentStandIns.waitUntil("the pay button") { button.isEnabled }
        button.performClick()
    }

    /** Waits until the activity (or a fragment of it) starts one of the class and returns its intent. */
    fun waitForStart(activity: Activity, started: Class<out Activity>): Intent {
        var found: Intent? = null
        PaymentStandIns.waitUntil(started.simpleName) {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                    .map { it.intent }
                    .firstOrNull { it.component?.className == started.name }
            found != null
        }
        return found!!
    }

    /**
     * A card the wallet holds for the signed-in user, saved as adding a card does it: the card
     * verification charge paid with the card (the networks must approve), then saved by that payment's card token.
     */
    fun savedInterswitchCard(card: com.qualarel.kingspay.model.InterswitchCardData): CardSelection {
        val interswitch = PaymentStandIns.component.interswitchRepository()
        val charge = interswitch.createInterswitchCard().blockingGet().right().get()
        val token = interswitch.transactionInterswitch(charge, card).blockingGet().right().get().cardToken
        val saved = PaymentStandIns.component.cardDaos().interswitchDao.filter { it.isRight() }.blockingFirst().right().get()
                .createCard(com.qualarel.kingspay.model.CardDataToSave(token)).blockingGet().right().get()
        return CardSelection.ofSavedCard(com.qualarel.kingspay.model.SavedCardData(saved.last4, "unknown", saved.id))
    }

    /** Opens the CVV screen the checkout started, types the CVV on its keypad and hands its result back. */
    fun enterCvv(checkout: Activity, started: Intent, cvv: String) =
            typeOnKeypad(checkout, started, open(started), cvv, R.id.activity_enter_cvv_keyboard, R.id.activity_enter_cvv_next_button)

    /** Opens the PIN screen the checkout started, types the PIN on its keypad and hands its result back. */
    fun enterPin(checkout: Activity, started: Intent, pin: String) =
            typeOnKeypad(checkout, started, open(started), pin, R.id.activity_enter_pin_keyboard, R.id.activity_enter_pin_next_button)

    /** Creates the screen that the checkout started. */
    fun open(started: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(started.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screenClass, started).setup().get()
    }

    /** Types the digits on the screen's keypad, presses its next button and hands its result back. */
    fun typeOnKeypad(checkout: Activity, started: Intent, screen: Activity, digits: String, keyboard: Int, next: Int) {
        val keys = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        val keypad = screen.findViewById<View>(keyboard)
        digits.forEach { keypad.findViewById<View>(keys[it - '0']).performClick() }
        val button = screen.findViewById<View>(next)
        PaymentStandIns.waitUntil("the screen's next button") { button.isEnabled }
        button.performClick()
        PaymentStandIns.waitUntil("the screen's result") { screen.isFinishing }
        shadowOf(checkout).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Posts the form of a page as a web view submits it, and returns where the server sent it. */
    fun submitForm(html: String): String {
        fun unescape(s: String) = s.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
        val action = unescape(Regex("action=\"([^\"]*)\"").find(html)!!.groupValues[1])
        val fields = Regex("<input name=\"([^\"]*)\"[^>]* value=\"([^\"]*)\"").findAll(html)
                .joinToString("&") { it.groupValues[1] + "=" + URLEncoder.encode(unescape(it.groupValues[2]), "UTF-8") }
        val connection = URL(action).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(fields.toByteArray()) }
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }
}
