package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.kingschat.kingspay.R
import com.kingschat.stub.Accounts
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.home.StandIns
import com.qualarel.kingspay.view.payment.code.CurrencyNotAcceptedDialog
import com.qualarel.kingspay.view.payment.contacts.ContactsActivity
import com.qualarel.kingspay.view.payment.instanttransfer.NonKcUserActivity
import com.qualarel.kingspay.view.payment.instanttransfer.OutBankData
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Paying a contact found in the user's contact list, and someone without the app by bank account. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PayContactTest {

    private fun contact(of: Accounts.Account, name: String) {
        val n = System.nanoTime() % 1_000_000
        val accounts = PaymentStandIns.servers.accounts
        accounts.addContact(of, accounts.createUser(name, "friend$n", "friend$n@mail.example", "+2348035${n.toString().padStart(6, '0')}", "secret1"))
    }

    /**
     * Builds ContactsActivity with an intent carrying the draft id and runs it through setup
     * (create, start, resume), so its views are laid out and can be used at once.
     */
    private fun contacts(paymentId: String): ContactsActivity =
            Robolectric.buildActivity(ContactsActivity::class.java, ContactsActivity.createIntent(RuntimeEnvironment.getApplication(), paymentId))
                    .setup().get()

    /**
     * On each poll, drains the activity's queue of intents started for result and keeps the first
     * whose component class is the expected activity. Intents for other activities are consumed
     * and dropped. Polling repeats until one matches, and the non-null intent is returned so that
     * activity can be built from it.
     */
    private fun waitForStart(activity: Activity, started: Class<out Activity>): Intent {
        var found: Intent? = null
        PaymentStandIns.waitUntil(started.simpleName) {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                    .firstOrNull { it.component?.className == started.name }
            found != null
        }
        return found!!
    }

    /**
     * Polls until the view is enabled and only then clicks it. The timeout message names the view
     * by its resource entry name, so the view must have an id.
     */
    private fun click(view: View) {
        PaymentStandIns.waitUntil("${view.resources.getResourceEntryName(view.id)} enabled") { view.isEnabled }
        view.performClick()
    }

    /**
     * Reads the stored draft once. A PaymentDataPresenter over the app's DAOs, using the formatter
     * and strings of a view factory for the activity, emits the payment data for the id.
     * blockingFirst takes the first emission on the calling thread.
     */
    private fun draft(activity: Activity, paymentId: String) = with(PaymentViewFactory(activity)) {
        PaymentDataPresenter(PaymentStandIns.component.paymentsDao(), PaymentStandIns.component.currencyDaos(), amountFormatter, strings,
                paymentId, AndroidSchedulers.mainThread()).getPaymentData().blockingFirst()
    }

    @Test
    fun aContactFoundBySearchIsPaidThroughAmountTitleAndCheckoutWithTheServersFee() {
        val me = PaymentStandIns.signIn("Grace Hopper")
        // Two contacts are added so the search has one to filter out.
        contact(me, "Alan Turing")
        contact(me, "Ada Lovelace")
        PaymentStandIns.useCurrency(Currency.NGN)
        val screen = contacts("contact-1")
        val list = screen.findViewById<RecyclerView>(R.id.contacts_list_recycler)
        // Both contacts must be listed before searching. Otherwise the later check that one has
        // disappeared would pass without the search doing anything.
        PaymentStandIns.waitUntil("the contacts") { StandIns.texts(list).containsAll(listOf("Ada Lovelace", "Alan Turing")) }
        // The upper-case query is a substring of only one of the two names, so the search is
        // expected to ignore case.
        screen.findViewById<EditText>(R.id.contacts_list_toolbar_search).setText("LOVE")
        PaymentStandIns.waitUntil("the search") { "Alan Turing" !in StandIns.texts(list) && "Ada Lovelace" in StandIns.texts(list) }
        StandIns.clickRow(list, "Ada Lovelace")

        // The intent that the contacts screen started is replayed into a new PaymentActivity,
        // which then shows the chosen contact on its amount step.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, waitForStart(screen, PaymentActivity::class.java)).setup().get()
        PaymentStandIns.waitUntil("the amount step") { "Ada Lovelace" in StandIns.texts(payment.window.decorView) }
        // Keypad digits 5, 0, 0 enter 500, the amount on which the fee and total checks below are
        // based.
        listOf(R.id.button5, R.id.button0, R.id.button0).forEach { payment.findViewById<View>(it).performClick() }
        click(payment.findViewById(R.id.fragment_enter_amount_next_button))
        // findViewById returns null until the title step is in the view tree, so the edit text
        // existing marks that step.
        PaymentStandIns.waitUntil("the title step") { payment.findViewById<EditText>(R.id.enter_title_fragment_edit_text) != null }
        payment.findViewById<EditText>(R.id.enter_title_fragment_edit_text).setText("Birthday gift")
        click(payment.findViewById(R.id.fragment_enter_title_next_button))

        // 1.5 % of 500.00 from the server, for a contact; institutions pay none.
        val format = PaymentViewFactory(payment).amountFormatter
        // A missing fee view counts as no texts. The expected 7.50 is formatted in naira by the
        // same formatter the screen uses, so the check does not depend on locale formatting.
        PaymentStandIns.waitUntil("the checkout with its fee") {
            payment.findViewById<View>(R.id.fragment_payment_confirmation_fee)?.let { StandIns.texts(it) }.orEmpty()
                    .any { format.format(BigDecimal("7.50"), Currency.NGN) in it }
        }
        // The total is amount plus fee, 500.00 + 7.50 = 507.50, and the total view must hold
        // exactly that one text.
        assertEquals(listOf(format.format(BigDecimal("507.50"), Currency.NGN)),
                StandIns.texts(payment.findViewById(R.id.fragment_payment_confirmation_total)))
        // The title typed on the title step is stored on the draft as its text.
        assertEquals("Birthday gift", draft(payment, "contact-1").forText)
    }

    @Test
    fun someoneWithoutTheAppIsPaidToABankAccountThatTheServerFinds() {
        PaymentStandIns.signIn("Grace Hopper")
        PaymentStandIns.useCurrency(Currency.NGN)
        val screen = contacts("bank-1")
        // The entry for a payee without the app opens NonKcUserActivity for result. The request
        // intent is kept so the form's result can be handed back against it.
        screen.findViewById<View>(R.id.contacts_list_non_kc_user).performClick()
        val request = waitForStart(screen, NonKcUserActivity::class.java)

        val form = Robolectric.buildActivity(NonKcUserActivity::class.java, request).setup().get()
        val banks = form.findViewById<Spinner>(R.id.non_kc_user_bank_name)
        // Banks load asynchronously, so the wait needs more than one entry before position 1 is
        // selected. The last assertion expects that position to hold the bank with code 044.
        PaymentStandIns.waitUntil("the banks") { (banks.adapter?.count ?: 0) > 1 }
        banks.setSelection(1)
        form.findViewById<EditText>(R.id.non_kc_user_name).setText("Chidi Obi")
        form.findViewById<EditText>(R.id.non_kc_user_phone).setText("+2348031234567")
        val account = form.findViewById<EditText>(R.id.non_kc_user_account_number)
        // The next action is a toolbar menu item, so it is checked and triggered through the menu
        // rather than through a view.
        val next = form.findViewById<Toolbar>(R.id.non_kc_user_toolbar).menu
        // The NUBAN check digit of 044 123456789 is 5: the server finds no account 1234567890.
        account.setText("1234567890")
        PaymentStandIns.waitUntil("the next button") { next.findItem(R.id.payment_next).isEnabled }
        next.performIdentifierAction(R.id.payment_next, 0)
        // The rejected account shows a dialog and leaves the form open. The dialog is dismissed
        // before the number is corrected.
        PaymentStandIns.waitUntil("the account-not-found dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        account.setText("1234567895")
        // Idling lets the text change reach the form before the next action is triggered again.
        shadowOf(Looper.getMainLooper()).idle()
        next.performIdentifierAction(R.id.payment_next, 0)
        // A found account finishes the form, and its result code and intent are then read from the
        // shadow.
        PaymentStandIns.waitUntil("the checked account") { form.isFinishing }

        val result = shadowOf(form).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Robolectric does not pass results between separately built activities, so the form's
        // result is delivered to the contacts screen by hand, keyed by the same request intent.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result)
        val payment = waitForStart(screen, PaymentActivity::class.java)
        // Because the recipient is already settled, the payment screen is expected to open
        // directly at the amount step.
        assertEquals(PaymentStep.AMOUNT, payment.getSerializableExtra("payment_step"))
        // The stored recipient is of the bank-account kind and carries the selected bank and the
        // corrected account number.
        val recipient = draft(screen, "bank-1").recipient as OutBankData
        assertEquals(listOf("Access Bank", "044", "1234567895"), listOf(recipient.bankName, recipient.bankCode, recipient.bankAccountNumber))
    }

    @Test
    fun aBankAccountInACurrencyThatItDoesNotAcceptNamesTheOneItDoes() {
        PaymentStandIns.signIn("Grace Hopper")
        // The currency is set to USD, and this test expects the selected bank's account not to
        // accept it.
        PaymentStandIns.useCurrency(Currency.USD)
        val screen = contacts("bank-2")
        screen.findViewById<View>(R.id.contacts_list_non_kc_user).performClick()

        val form = Robolectric.buildActivity(NonKcUserActivity::class.java, waitForStart(screen, NonKcUserActivity::class.java)).setup().get()
        val banks = form.findViewById<Spinner>(R.id.non_kc_user_bank_name)
        PaymentStandIns.waitUntil("the banks") { (banks.adapter?.count ?: 0) > 1 }
        banks.setSelection(1)
        form.findViewById<EditText>(R.id.non_kc_user_name).setText("Chidi Obi")
        form.findViewById<EditText>(R.id.non_kc_user_phone).setText("+2348031234567")
        form.findViewById<EditText>(R.id.non_kc_user_account_number).setText("1234567895")
        val next = form.findViewById<Toolbar>(R.id.non_kc_user_toolbar).menu
        PaymentStandIns.waitUntil("the next button") { next.findItem(R.id.payment_next).isEnabled }
        next.performIdentifierAction(R.id.payment_next, 0)

        // Instead of finishing, the form shows CurrencyNotAcceptedDialog as a fragment and must
        // still be open.
        PaymentStandIns.waitUntil("the accepted currencies") { form.supportFragmentManager.fragments.any { it is CurrencyNotAcceptedDialog } }
        assertEquals(false, form.isFinishing)
    }
}
