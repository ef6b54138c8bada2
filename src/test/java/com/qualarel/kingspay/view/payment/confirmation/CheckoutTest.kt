/*
 * Tests the confirmation presenter without the checkout activity. PaymentDataPresenter,
 * PaymentConfirmationInteractor and PaymentConfirmationPresenter are wired by hand from the app
 * component for one payment id. The test subscribes to the presenter's email check, error and
 * card-payment streams, presses next, and reads first the declined error and then the transaction
 * id the wallet marks as "success". All subscriptions live in one CompositeDisposable, which is
 * disposed after each test before CardNetworks is reset.
 */
package com.qualarel.kingspay.view.payment.confirmation

import android.app.Activity
import com.kingschat.stub.wallet.CardNetworks
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.CardSelection
import com.qualarel.kingspay.model.InterswitchCardData
import com.qualarel.kingspay.util.Currency
import com.qualarel.kingspay.view.payment.PaymentDataPresenter
import com.qualarel.kingspay.view.payment.PaymentStandIns
import com.qualarel.kingspay.view.payment.PaymentViewFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.math.BigDecimal

/** Checkout: the confirmation screen's presenter runs the payment with its interactor against the stand-ins. */
@RunWith(AppTestRunner::class)
class CheckoutTest {

    private val subscriptions = CompositeDisposable()

    @After
    fun tearDown() {
        // Disposing first stops the presenter's streams from reacting while the card networks are
        // being reset.
        subscriptions.dispose()
        CardNetworks.reset()
    }

    /**
     * The same payment id and the same data presenter go to both the interactor and the presenter,
     * so both work on one draft.
     */
    private fun checkout(paymentId: String): PaymentConfirmationPresenter {
        val app = PaymentStandIns.component
        // A bare activity is enough to supply the amount formatter and strings the data presenter
        // needs.
        val views = PaymentViewFactory(Robolectric.buildActivity(Activity::class.java).get())
        val data = PaymentDataPresenter(app.paymentsDao(), app.currencyDaos(), views.amountFormatter, views.strings,
                paymentId, AndroidSchedulers.mainThread())
        val interactor = PaymentConfirmationInteractor(app.accountDao(), app.paymentsDao(), app.settingsDao(), app.notificationDao(),
                app.unifiedPaymentsDao(), app.cardDaos(), paymentId, app.bvnDaos(), app.currencyDaos(), app.helper, data)
        return PaymentConfirmationPresenter(false, paymentId, app.profileDaos(), interactor, data, app.helper,
                AndroidSchedulers.mainThread())
    }

    @Test
    fun aNewNigerianCardIsDeclinedUntilTheCardNetworkApprovesThePayment() {
        PaymentStandIns.signIn("Ada Lovelace")
        PaymentStandIns.useCurrency(Currency.NGN)
        PaymentStandIns.draft("checkout-1", PaymentStandIns.institution("PAYIN"), BigDecimal("1500"), "Tithe")
        PaymentStandIns.recipientPayment("checkout-1")
                .addPaymentMethod(CardSelection.ofInterswitchCard(InterswitchCardData("5060990580000217499", "111", "50", "04")))
                .blockingGet()
        val presenter = checkout("checkout-1")
        val failures = mutableListOf<PaymentError>()
        val payments = mutableListOf<String>()
        // All three streams are subscribed before the first click, so the failure and the
        // transaction id it emits are collected.
        subscriptions.addAll(
                presenter.observeEmailCheck(),
                presenter.paymentDataObservable.subscribe { failures += it },
                presenter.cardDataObservable.subscribe { payments += it.first })

        // CardNetworks starts without approval, so this first try is declined.
        presenter.onNextClicked()
        PaymentStandIns.waitUntil("the declined payment") { failures.isNotEmpty() }
        // single() also proves that exactly one failure was emitted.
        assertEquals("Transaction declined", failures.single().message)

        // The same presenter is used again after approval is switched on, so a declined try does
        // not block a retry.
        CardNetworks.approvePayments(true)
        presenter.onNextClicked()
        PaymentStandIns.waitUntil("the payment") { payments.isNotEmpty() }
        // The first value of each card-data pair is the transaction id the wallet recorded.
        assertEquals("success", PaymentStandIns.servers.wallet.stateOf(payments.single()))
    }
}
