/*
 * Feeds HTTP error answers from the wallet server through mapEitherKnownApiError and checks which
 * AppError each JSON body becomes. The answer helper wraps a status and a body in a retrofit
 * HttpException inside a failing Single. It maps that with Gson, blocks for the result and takes
 * the left side, so each test states only the body and the error it expects. The cases cover a
 * declined transaction, the server asking for an OTP, PIN or 3-D Secure step, an unverified email
 * and a time lock.
 */
package com.qualarel.kingspay.view.payment.confirmation

import com.google.gson.Gson
import com.qualarel.kingspay.helpers.EmailConfirmationError
import com.qualarel.kingspay.helpers.OtpInterswitchRequestData
import com.qualarel.kingspay.helpers.PaymentRequest
import com.qualarel.kingspay.helpers.RequestType
import com.qualarel.kingspay.helpers.TdsRequestData
import com.qualarel.kingspay.helpers.TimeLockActiveError
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.model.TransactionError
import com.qualarel.kingspay.model.TransactionResponse
import com.obrenia.errorhandler.AppError
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** What the wallet server answers to a payment, as the payment flow reads it. */
class PaymentAnswersTest {

    /**
     * left().get() fails when the mapping gives a right value, so a body that is not turned into
     * an error fails the test here.
     */
    private fun answer(status: Int, json: String): AppError =
            Single.error<TransactionResponse>(HttpException(Response.error<TransactionResponse>(status,
                    json.toResponseBody("application/json".toMediaType()))))
                    .mapEitherKnownApiError(Gson())
                    .blockingGet()
                    .left().get()

    @Test
    fun aDeclinedPaymentIsAFailedTransaction() {
        // A message together with a transaction object becomes a TransactionError that holds the
        // message and the transaction id.
        val error = answer(400, """{"message":"Transaction declined","transaction":{"transaction_id":"tx_1"}}""")
        assertEquals(TransactionError("Transaction declined", com.qualarel.kingspay.model.Transaction("tx_1")), error)
    }

    @Test
    fun theNextStepsTheServerAsksForAreRequests() {
        // All three answers use status 400, so the status field in the body picks the kind of
        // request, not the HTTP code.
        val otp = answer(400, """{"status":"send_otp","transaction":{"transaction_id":"tx_2"},"can_save_fingerprint":true}""")
        assertTrue(otp is OtpInterswitchRequestData && otp.getRequestType() == RequestType.OTP_REQUEST && otp.transactionId == "tx_2")

        val pin = answer(400, """{"status":"send_pin","transaction":{"transaction_id":"tx_3"}}""")
        // For send_pin only the type and the request kind are checked, not the transaction id.
        assertTrue(pin is PaymentRequest && pin.getRequestType() == RequestType.PIN_REQUEST)

        // The three_d_secure_data object comes with the request; the assertion checks only the
        // type, the request kind and the transaction id.
        val tds = answer(400, """{"status":"send_three_d_secure","transaction":{"transaction_id":"tx_4"},
            "three_d_secure_data":{"asc_url":"https://acs.example","md":"m","pa_req":"p","term_url":"https://term.example"}}""")
        assertTrue(tds is TdsRequestData && tds.getRequestType() == RequestType.TDS_REQUEST && tds.transactionId == "tx_4")
    }

    @Test
    fun anUnverifiedEmailAndALockedDeviceAreTheirOwnErrors() {
        // This email message yields EmailConfirmationError, while a message carrying blockade_time
        // yields a TimeLockActiveError that holds that value unchanged.
        assertTrue(answer(400, """{"message":"Please verify your email to proceed."}""") is EmailConfirmationError)
        assertEquals(TimeLockActiveError(1_700_000_000), answer(400, """{"message":"Too many failed payments","blockade_time":1700000000}"""))
    }
}
