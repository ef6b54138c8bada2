/*
 * Walks one institution payment through its presenters directly, without their screens: code
 * selection, then amount, title and checkout. Each presenter is built over the app's DAOs with the
 * same draft id, so each step reads what the previous one wrote, such as the payee name chosen in
 * the code step. The steps list records each presenter's go-next signal, and each wait checks it
 * before the next presenter is built. All subscriptions go into one CompositeDisposable that is
 * disposed after the test.
 */
package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.os.Looper
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.amount.AmountNumericPresenter
import com.qualarel.kingspay.view.payment.code.SelectInstitutionPresenter
import com.qualarel.kingspay.view.payment.confirmation.PaymentConfirmationInteractor
import com.qualarel.kingspay.view.payment.searchinstitution.InstitutionItem
import com.qualarel.kingspay.view.payment.title.EnterTitlePresenter
import com.qualarel.kingspay.view.payment.title.TitleFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/** Paying an institution: its code, the amount, the title, then the checkout with the fee from the server. */
@RunWith(AppTestRunner::class)
class PayInstitutionTest {

    private val subscriptions = CompositeDisposable()

    @After
    fun tearDown() = subscriptions.dispose()

    @Test
    fun theCodeAmountAndTitleMakeADraftThatTheCheckoutShowsWithItsFee() {
        PaymentStandIns.signIn("Grace Hopper")
        PaymentStandIns.useCurrency(Currency.NGN)
        PaymentStandIns.servers.wallet.addInstitution("GRACE", "Grace Church", "Nigeria", "nigeria")
        val app = PaymentStandIns.component
        val ui = AndroidSchedulers.mainThread()
        // A bare Activity is enough to supply the formatter and strings that the presenters need.
        val views = PaymentViewFactory(Robolectric.buildActivity(Activity::class.java).get())
        val paymentId = "institution-1"

        val code = SelectInstitutionPresenter(ui, app.paymentsDao(), app.recipientsDaos(), true, paymentId)
        val steps = mutableListOf<String>()
        var found: InstitutionItem? = null
        // The observables are subscribed before the search starts so that no emission is missed. A
        // selected recipient is passed back into onRecipientSelected.
        subscriptions.addAll(code.connectLoadMore(),
                code.adapterItemsObservable.subscribe { items -> found = items.filterIsInstance<InstitutionItem>().firstOrNull() },
                code.recipientObservable.subscribe(code::onRecipientSelected),
                code.goToNextStepObservable.subscribe { steps += "amount" })
        code.searchRecipient("grace")
        // Advancing the main looper's clock by 600 ms lets delayed work scheduled by the search
        // run before the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        PaymentStandIns.waitUntil("the institution") { found != null }
        // The first institution found is selected, and its result is subscribed here because
        // nothing else subscribes to it.
        found!!.selectInstitution().subscribe()
        PaymentStandIns.waitUntil("the amount step") { steps == listOf("amount") }

        val amount = AmountNumericPresenter(ui, app.profileDaos(), views.amountFormatter, views.strings, app.paymentsDao(),
                app.currencyDaos(), paymentId, app.recipientsDaos())
        var currency = ""
        var payee = ""
        subscriptions.addAll(amount.subscription(), amount.goNextResultObservable.subscribe { steps += "title" },
                amount.currencyObservable.subscribe { currency = it }, amount.getRecipientName().subscribe { payee = it })
        // Both the currency code and the payee name must have arrived before the amount is set.
        // The payee is the institution chosen in the code step.
        PaymentStandIns.waitUntil("the amount screen") { currency == "NGN" && payee == "Grace Church" }
        // The pair sets the amount text 2000 together with a true availability flag.
        amount.setAmountAndAvailability("2000" to true)
        amount.onNextClicked()
        PaymentStandIns.waitUntil("the title step") { steps.last() == "title" }

        val title = EnterTitlePresenter(app.paymentsDao(), app.currencyDaos(), views.amountFormatter, views.strings, paymentId, ui,
                object : TitleFormatter { override fun format(amount: String) = amount }, app.recipientsDaos())
        subscriptions.add(title.goNextSuccessObservable.subscribe { steps += "checkout" })
        title.forDescriptionChanged("Building fund")
        title.onNextClicked()
        PaymentStandIns.waitUntil("the checkout step") { steps.last() == "checkout" }

        val checkout = PaymentDataPresenter(app.paymentsDao(), app.currencyDaos(), views.amountFormatter, views.strings, paymentId, ui)
        // The interactor receives the checkout presenter and is bound together with that
        // presenter's text observables.
        val interactor = PaymentConfirmationInteractor(app.accountDao(), app.paymentsDao(), app.settingsDao(), app.notificationDao(),
                app.unifiedPaymentsDao(), app.cardDaos(), paymentId, app.bvnDaos(), app.currencyDaos(), app.helper, checkout)
        var recipient = ""
        var note = ""
        var fee = ""
        var total = ""
        subscriptions.addAll(interactor.bindData(),
                checkout.getRecipientName().subscribe { recipient = it },
                checkout.getPaymentNote().subscribe { note = it },
                checkout.getFeeText().subscribe { fee = it },
                checkout.getTotalText().subscribe { total = it })
        // Each field arrives on its own observable, so the wait continues until all four hold some
        // text.
        PaymentStandIns.waitUntil("the checkout") { listOf(recipient, note, fee, total).all { it.isNotEmpty() } }
        assertEquals("Grace Church", recipient)
        assertEquals("Building fund", note)
        // The total equals the 2000 amount alone. The fee text is awaited but not compared.
        assertEquals(views.amountFormatter.format(BigDecimal("2000"), Currency.NGN), total)
    }
}
