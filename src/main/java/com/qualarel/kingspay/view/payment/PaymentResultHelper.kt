/*
 * Passes a payment outcome back through a chain of activities as result extras: a payment code (1
 * for transfer, 2 for confirmation) and a transaction id. Both finishWith methods set RESULT_OK
 * with those extras and finish the activity. handleResult forwards a child's positive code
 * unchanged. handleBackResult ends the chain by mapping confirmation to RESULT_OK and any other
 * code to RESULT_CANCELED, or closes the task when the child was canceled.
 */
package com.qualarel.kingspay.view.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object PaymentResultHelper {

    fun finishWithTransaction(activity: Activity, transactionId: String = "") {
        finishWithResult(activity, RESULT_TRANSFER, transactionId)
    }

    fun finishWithConfirmation(activity: Activity, transactionId: String) {
        finishWithResult(activity, RESULT_CONFIRMATION, transactionId)
    }

    private fun finishWithResult(activity: Activity, paymentData: Int, transactionId: String) {
        val bundle = Bundle().apply {
            putInt(KEY_PAYMENT_DATA, paymentData)
            putString(KEY_TRANSACTION_ID, transactionId)
        }
        val intent = Intent().apply {
            putExtras(bundle)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun handleResult(activity: Activity, resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }

        // -1 is returned when the key is absent, so the check below skips results that were not
        // built by finishWithResult.
        val storedData = data.getIntExtra(KEY_PAYMENT_DATA, -1)
        val transactionId = data.getStringExtra(KEY_TRANSACTION_ID)

        if (resultCode == Activity.RESULT_OK && storedData > 0) {
            finishWithResult(activity, storedData, transactionId)
        }
    }

    fun handleBackResult(activity: Activity, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val storedData = data.getIntExtra(KEY_PAYMENT_DATA, -1)
            val transactionId = data.getStringExtra(KEY_TRANSACTION_ID)
            val resultIntent = Intent()
                    .putExtra(KEY_TRANSACTION_ID, transactionId)

            if (storedData == RESULT_CONFIRMATION) {
                activity.setResult(Activity.RESULT_OK, resultIntent)
            } else {
                activity.setResult(Activity.RESULT_CANCELED, resultIntent)
            }
            activity.finish()
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Closes this activity and those below it in the task that share its affinity.
            activity.finishAffinity()
        }
    }

    private const val KEY_PAYMENT_DATA = "payment_result_helper_payment_data"
    private const val KEY_TRANSACTION_ID = "transaction_id"
    private const val RESULT_TRANSFER = 1
    private const val RESULT_CONFIRMATION = 2
}
