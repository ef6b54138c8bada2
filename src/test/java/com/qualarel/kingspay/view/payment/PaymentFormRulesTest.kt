/*
 * Checks two rules without Robolectric. The first is how an HTTP 400 body from BVN verification is
 * mapped to a known error. The second is which phone strings the bank-recipient pattern accepts.
 */
package com.qualarel.kingspay.view.payment

import com.google.gson.Gson
import com.obrenia.errorhandler.AppError
import com.qualarel.kingspay.helpers.AlreadyVerifiedError
import com.qualarel.kingspay.helpers.BvnVerificationError
import com.qualarel.kingspay.helpers.mapEitherKnownApiError
import com.qualarel.kingspay.view.payment.instanttransfer.NonKcUserPresenter
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The rules of the BVN and bank-recipient forms. */
class PaymentFormRulesTest {

    /**
     * Wraps the JSON in a retrofit HttpException with status 400, maps it with
     * mapEitherKnownApiError and Gson, and returns the Left value. A body mapped to Right makes
     * the test fail at left().get().
     */
    private fun bvnAnswer(json: String): AppError =
            Single.error<Unit>(HttpException(Response.error<Unit>(400, json.toResponseBody("application/json".toMediaType()))))
                    .mapEitherKnownApiError(Gson())
                    .blockingGet()
                    .left().get()

    @Test
    fun theBvnAnswersNameTheWrongFieldsOrCountAsVerified() {
        // An errors list names the wrong fields directly. A message or error of Invalid BVN blames
        // only the bvn field, and the already-verified message maps to its own error type.
        assertEquals(BvnVerificationError(listOf("first_name", "date_of_birth")), bvnAnswer("""{"errors":["first_name","date_of_birth"]}"""))
        assertEquals(BvnVerificationError(listOf("bvn")), bvnAnswer("""{"message":"Invalid BVN"}"""))
        assertEquals(BvnVerificationError(listOf("bvn")), bvnAnswer("""{"error":"Invalid BVN"}"""))
        assertTrue(bvnAnswer("""{"message":"You have already verified your BVN"}""") is AlreadyVerifiedError)
    }

    @Test
    fun aBankRecipientsPhoneIsInternationalWithSixToFourteenDigits() {
        // A leading + or 00 followed by digits passes. No prefix, an embedded space, or too few or
        // too many digits fail. The last two inputs have 5 and 15 digits after the plus, one
        // outside each end of six to fourteen.
        val valid = { phone: String -> NonKcUserPresenter.pattern.matcher(phone).matches() }
        assertEquals(listOf(true, true, false, false, false, false),
                listOf("+2348031234567", "002348031234567", "2348031234567", "+234 803", "+12345", "+123456789012345").map(valid))
    }
}
