package com.qualarel.kingspay.view.payment

import android.os.Looper
import com.kingschat.stub.Accounts
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.dagger.AppComponent
import com.qualarel.kingspay.dao.PaymentsDao
import com.qualarel.kingspay.model.Institution
import com.qualarel.kingspay.model.VerifyBvnRequest
import com.qualarel.kingspay.util.Currency
import org.funktionale.either.Either
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** What the payment tests share: a signed-in user of the stand-ins and a payment draft of his. */
internal object PaymentStandIns {

    /**
     * Counter for signed-in users. incrementAndGet makes the first signIn use 501, and each n
     * gives distinct usernames, emails, phones and BVNs within a run.
     */
    private val sequence = AtomicInteger(500)

    /**
     * Read on every access rather than stored, so each test sees the runner's current servers.
     */
    val servers get() = AppTestRunner.servers

    val component: AppComponent get() = App.getComponent(RuntimeEnvironment.getApplication())

    /** A confirmed user, signed in through the app's own KingsChat sign-in call, with a verified BVN. */
    fun signIn(name: String): Accounts.Account {
        val n = sequence.incrementAndGet()
        val account = servers.accounts.createUser(name, "payer$n", "payer$n@mail.example", "+2348032${n.toString().padStart(6, '0')}", "secret1")
        val result = component.loginDao().loginWithKingsChatSingle(servers.accounts.issueCode(account)).blockingGet()
        assertTrue("sign-in failed: $result", result is Either.Right)
        // Verifies with the text before the first space as first name and the rest as last name; a
        // name without a space gives the whole name for both. The BVN is 2 followed by n padded to
        // ten digits, so n = 501 gives 20000000501.
        val bvn = component.bvnDaos().bvnDaoCache.filter { it.isRight() }.blockingFirst().right().get()
                .verifyBvn(VerifyBvnRequest(name.substringBefore(" "), name.substringAfter(" "), "1990-01-01", "2${n.toString().padStart(10, '0')}"))
                .blockingGet()
        assertTrue("BVN not verified: $bvn", bvn is Either.Right)
        return account
    }

    fun institution(code: String): Institution {
        servers.wallet.addInstitution(code, "Grace Church $code", "Nigeria", "nigeria")
        // Reads the institution back through its cache, forcing a refresh with a zero-minute age
        // so the newly added entry is fetched from the server.
        return component.recipientsDaos().institutionDaoCache.get(code)
                .filter { it.isRight() }.blockingFirst().right().get()
                .downloader.getOrRefreshIfOlderThan(0, TimeUnit.MINUTES)
                .blockingGet().right().get().institution
    }

    fun recipientPayment(paymentId: String): PaymentsDao.RecipientPayment =
            component.paymentsDao().recipientPaymentCache.get(paymentId).filter { it.isRight() }.blockingFirst().right().get()

    fun useCurrency(currency: Currency) {
        component.currencyDaos().currencyDaoCache.filter { it.isRight() }.blockingFirst().right().get()
                .saveCurrency(currency).blockingGet()
    }

    /**
     * Writes recipient, amount and text in that order and blocks on each, so the draft is complete
     * when this returns.
     */
    fun draft(paymentId: String, institution: Institution, amount: BigDecimal, text: String) {
        with(recipientPayment(paymentId)) {
            addRecipient(institution).blockingGet()
            addAmount(amount).blockingGet()
            addText(text).blockingGet()
        }
    }

    /** Runs the main looper until the condition holds; the app's calls to the stand-ins run on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // Gives up after 20 seconds with an IllegalStateException that names what was awaited, and
        // sleeps 50 ms between tries.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // The main looper is idled before each check, so queued main-thread work runs even
            // when the condition already holds.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }
}
