package com.qualarel.kingspay.view.payment.qr

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kingschat.stub.Accounts
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.model.PaymentData
import com.qualarel.kingspay.view.payment.PaymentStandIns
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the QR and payment-link tests share: users' QR codes on the wallet stand-in, drafts, waiting. */
internal object QrKit {

    private val client = OkHttpClient()

    val servers get() = AppTestRunner.servers

    /** The account's QR code on the wallet stand-in, or null while it has none. */
    fun qrCodeOf(account: Accounts.Account, generate: Boolean = false): String? {
        val request = Request.Builder().url(servers.walletUrl + "qr_code")
                .header("Authorization", "Bearer " + servers.accounts.issueToken(account).accessToken)
        if (generate) request.post(JsonObject().apply { addProperty("user_id", account.userId) }.toString()
                .toRequestBody("application/json".toMediaType()))
        client.newCall(request.build()).execute().use {
            return if (it.code == 404) null else JsonParser.parseString(it.body!!.string()).asJsonObject["qr_code"].asString
        }
    }

    fun draft(paymentId: String): PaymentData =
            PaymentStandIns.recipientPayment(paymentId).store.dataObservable().blockingFirst().right().get()

    /** Runs the main looper, its clock moving on, until the condition holds; calls to the stand-ins run on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}
