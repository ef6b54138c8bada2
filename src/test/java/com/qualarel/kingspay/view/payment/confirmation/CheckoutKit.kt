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
}
