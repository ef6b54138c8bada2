/*
 * Turns the outcome of confirming a Stripe PaymentIntent into a call on the fragment's payment
 * result handler. Success is reported only when the intent's status is Succeeded; every other
 * outcome becomes a TransactionError carrying a message.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.qualarel.kingspay.model.TransactionError
import com.qualarel.kingspay.tools.toOption
import com.kingschat.kingspay.R
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.model.StripeIntent
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * An ApiResultCallback for the PaymentIntentResult of a Stripe payment confirmation
 */
internal class StripeResultCallback(
    private val fragment: PaymentConfirmationFragment
) : ApiResultCallback<PaymentIntentResult> {
    override fun onSuccess(result: PaymentIntentResult) {
        val paymentIntent = result.intent
        // Any other status, such as RequiresPaymentMethod after a declined card, counts as a
        // failure even though the API call itself returned.
        if (paymentIntent.status == StripeIntent.Status.Succeeded) {
            fragment.component.paymentResultHandler().onPaymentSucceeded()
        } else {
            // The last payment error's message is used only when both the error and its message
            // exist; a gap at either step falls back to the generic transaction-failed string.
            val error = paymentIntent.lastPaymentError.toOption()
                .flatMap { it.message.toOption() }
                .getOrElse { fragment.getString(R.string.payment_failed_reason_description_transaction_failed) }

            fragment.component.paymentResultHandler().onPaymentFailed(TransactionError(error))
        }
    }

    /**
     * Runs when the confirmation request itself fails; the exception message, or the generic
     * string if it is null, is reported.
     */
    override fun onError(e: Exception) {
        val error = e.message.toOption().getOrElse { fragment.getString(R.string.payment_failed_reason_description_transaction_failed) }
        fragment.component.paymentResultHandler().onPaymentFailed(TransactionError(error))
    }
}
