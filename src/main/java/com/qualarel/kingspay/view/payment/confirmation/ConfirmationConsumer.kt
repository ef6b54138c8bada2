/*
 * Takes a four-part confirmation result and opens the payment-successful screen with the
 * transaction id, the payment id and any card data to save. When the last flag says no OTP will be
 * required, it first shows an info dialog and opens the screen only once that dialog closes.
 */
package com.qualarel.kingspay.view.payment.confirmation

import androidx.appcompat.app.AlertDialog
import com.qualarel.kingspay.helpers.Quadruple
import com.qualarel.kingspay.model.CardDataToSave
import com.qualarel.kingspay.view.payment.success.PaymentSuccessfulActivity
import com.kingschat.kingspay.R
import io.reactivex.functions.Consumer
import org.funktionale.option.Option

/**
 * The fragment must still be attached to an activity when accept runs, because fragment.activity!!
 * throws if it is not.
 */
class ConfirmationConsumer(private val fragment: PaymentConfirmationFragment) : Consumer<Quadruple<String, String, Option<CardDataToSave>, Boolean>> {
    override fun accept(it: Quadruple<String, String, Option<CardDataToSave>, Boolean>) {
        val transactionId = it.first
        val paymentId = it.second
        val cardDataToSave = it.third
        val otpWontBeRequired = it.fourth

        // Kept as a lambda so both branches share one launch path and the dialog branch can delay
        // it until dismissal.
        val launchNextScreen = {
            val intent = PaymentSuccessfulActivity.createIntent(
                context = fragment.activity!!,
                transactionId = transactionId,
                addingCard = fragment.component.isAddingCard,
                cardDataToSave = cardDataToSave,
                paymentId = paymentId
            )
            fragment.startActivityForResult(intent, 3)
        }
        if (otpWontBeRequired) {
            AlertDialog.Builder(fragment.activity!!, R.style.InfoDialog)
                .setMessage(fragment.getString(R.string.payment_confirmation_otp_wont_be_required))
                .setPositiveButton(android.R.string.ok, OnClickDismissListener)
                .setOnDismissListener {
                    // This sits in the dismiss listener rather than the OK handler, so closing the
                    // dialog by OK or by cancelling it still leads to the next screen.
                    launchNextScreen()
                }
                .create()
                .show()
        } else {
            // Without the flag, there is no dialog and navigation happens at once.
            launchNextScreen()
        }
    }
}
