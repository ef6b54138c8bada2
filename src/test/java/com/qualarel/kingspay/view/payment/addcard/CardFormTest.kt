/*
 * Checks the add-card rules held by AddCardPresenter. The card number is regrouped into blocks of
 * four, and a slash is put after the expiry month. Numbers must pass the Luhn check. A CardForm is
 * valid only with a future expiry, a real month, a long enough CVV and, for Stripe, a holder name.
 */
package com.qualarel.kingspay.view.payment.addcard

import com.qualarel.kingspay.model.PaymentService
import com.qualarel.kingspay.view.payment.addcard.AddCardPresenter.CardForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class CardFormTest {

    /**
     * The next year as two digits keeps the valid expiry in the future whenever the tests run. A
     * year ending in 99 wraps to 0, which %02d prints as "00".
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    @Test
    fun theCardNumberAndExpiryAreTypedInTheirFormats() {
        // Dashes and spaces are dropped and the 16 digits are regrouped into four blocks of four.
        assertEquals("4111 1111 1111 1111", AddCardPresenter.formatCardNumber("4111-1111 11111111"))
        // "1225" becomes month 12 and year 25 with a slash between them. A single typed digit is
        // left as it is.
        assertEquals("12/25", AddCardPresenter.formatExpirationDate("1225"))
        assertEquals("1", AddCardPresenter.formatExpirationDate("1"))
    }

    @Test
    fun aCardNumberMustPassTheLuhnCheck() {
        // Luhn trace: doubling every second digit from the right gives 7×2 plus 8 for the leading
        // 4, which is 22, plus eight undoubled 1s, for a total of 30. That is a multiple of 10, so
        // the number passes.
        assertTrue(AddCardPresenter.isCardNumberValid("4111111111111111"))
        // The same sum ends at 31 when the last digit becomes 2, so the check fails.
        assertFalse(AddCardPresenter.isCardNumberValid("4111111111111112"))
        assertFalse(AddCardPresenter.isCardNumberValid("41111111111"))
    }

    @Test
    fun aCardIsValidWithAFutureExpiryAndACvvAndForStripeItsHoldersName() {
        // Arguments in order: service, empty holder name, number, expiry "MM/YY", CVV.
        val card = CardForm(PaymentService.INTERSWITCH, "", "4111111111111111", "01/%02d".format(nextYear), "123")
        assertTrue(card.isValid)
        assertFalse(card.copy(expirationDate = "01/20").isValid)
        // Month 13 is rejected even with a future year.
        assertFalse(card.copy(expirationDate = "13/%02d".format(nextYear)).isValid)
        assertFalse(card.copy(cvv = "12").isValid)
        // The same card fails for Stripe only because the holder name is empty.
        assertFalse(card.copy(paymentService = PaymentService.STRIPE).isValid)
        assertTrue(card.copy(paymentService = PaymentService.STRIPE, holderName = "Ada Lovelace").isValid)
    }
}
