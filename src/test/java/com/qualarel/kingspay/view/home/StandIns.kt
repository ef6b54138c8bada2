package com.qualarel.kingspay.view.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.kingschat.stub.Accounts
import com.kingschat.stub.wallet.CardNetworks
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.funktionale.either.Either
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger

/** What the screen tests share: a signed-in user of the stand-ins, paid history, waiting. */
internal object StandIns {

    private val client = OkHttpClient()
    private val sequence = AtomicInteger(100)

    val servers get() = AppTestRunner.servers

    /** A confirmed user of the stand-ins, signed in to the app through its own KingsChat sign-in call. */
    fun signIn(name: String): Accounts.Account {
        val n = sequence.incrementAndGet()
        val account = servers.accounts.createUser(name, "user$n", "user$n@mail.example", "+2348031${n.toString().padStart(6, '0')}", "secret1")
        val app = RuntimeEnvironment.getApplication() as App
        val result = App.getComponent(app).loginDao()
                .loginWithKingsChatSingle(servers.accounts.issueCode(account))
                .blockingGet()
        assertTrue("sign-in failed: $result", result is Either.Right)
        return account
    }

    /** A settled card payment of the user to a Nigerian institution, made on the wallet stand-in's own API. */
    fun pay(account: Accounts.Account, institutionCode: String, amountMinor: Long, topic: String) {
        servers.wallet.addInstitution(institutionCode, "Church $institutionCode", "Nigeria", "nigeria")
        val body = JsonObject().apply {
            add("payment_details", JsonObject().apply {
                addProperty("id", institutionCode)
                addProperty("amount", amountMinor)
                addProperty("currency", "NGN")
                addProperty("topic", topic)
            })
            addProperty("card_data", Base64.getEncoder().encodeToString(ByteArray(256)))
        }
        CardNetworks.approvePayments(true)
        try {
            client.newCall(Request.Builder()
                    .url(servers.walletUrl + "payments/interswitch")
                    .header("Authorization", "Bearer " + servers.accounts.issueToken(account).accessToken)
                    .post(body.toString().toRequestBody("application/json".toMediaType()))
                    .build()).execute().use { assertTrue(it.body?.string() ?: "", it.isSuccessful) }
        } finally {
            CardNetworks.reset()
        }
    }

    /** Runs the main looper until the condition holds; the app's calls to the stand-ins run on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Pulls to refresh: runs the refresh layout's listener, as the gesture does. */
    fun swipeToRefresh(layout: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Clicks the row of a list whose texts include the given one. */
    fun clickRow(list: ViewGroup, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { text in texts(it) }
                .performClick()
    }
}
