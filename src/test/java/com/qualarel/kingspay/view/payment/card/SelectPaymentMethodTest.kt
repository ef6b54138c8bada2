package com.qualarel.kingspay.view.payment.card

import android.app.Activity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.kingschat.kingspay.R
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.IdResources
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** Choosing how to pay: the methods the recipient takes, the choice stored in the draft and remembered. */
@RunWith(AppTestRunner::class)
class SelectPaymentMethodTest {

    /**
     * Opens the payment-method screen for a draft. It returns only once the list has bound its
     * first row, so callers can click or inspect that row right away.
     */
    private fun open(paymentId: String): Pair<SelectPaymentMethodActivity, RecyclerView> {
        val intent = SelectPaymentMethodActivity.createIntent(RuntimeEnvironment.getApplication(), paymentId)
        val activity = Robolectric.buildActivity(SelectPaymentMethodActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.select_payment_method_activity_recycler_view)
        PaymentStandIns.waitUntil("the payment methods") {
            // RecyclerView creates view holders only during layout, so each check measures and
            // lays out the list again. Rows whose data arrives later are bound on the next pass.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0) != null
        }
        return activity to list
    }

    @Test
    fun unifiedPaymentsIsChosenForTheDraftAndCheckedNextTime() {
        PaymentStandIns.signIn("Mary Jackson")
        PaymentStandIns.useCurrency(Currency.NGN)
        // A draft of 800 NGN to the institution coded PAYSM. In this currency the list offers
        // exactly one method.
        PaymentStandIns.draft("select-1", PaymentStandIns.institution("PAYSM"), BigDecimal("800"), "Seed")

        val (activity, list) = open("select-1")
        assertEquals(1, list.adapter!!.itemCount)
        // Clicking the single row picks it. The screen then finishes with RESULT_OK.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        PaymentStandIns.waitUntil("the choice") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The choice is written into the draft's payment data, and it reads back as a new-card
        // selection.
        assertTrue(PaymentStandIns.recipientPayment("select-1").store.dataObservable().blockingFirst().right().get().paymentMethod.isNewCard())
        // A second draft to the same institution shows whether the choice is remembered beyond the
        // first draft.
        PaymentStandIns.draft("select-2", PaymentStandIns.institution("PAYSM"), BigDecimal("900"), "Seed")
        val (_, again) = open("select-2")
        // The first row's checkbox must become checked on its own for the second draft, without
        // any click.
        PaymentStandIns.waitUntil("the remembered choice") {
            again.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(IdResources.item_select_card_checkbox).isChecked
        }
    }
}
