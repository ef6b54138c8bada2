package com.qualarel.kingspay.view.intro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.kingschat.stub.Accounts
import com.qualarel.kingspay.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** What the sign-in and registration tests share: users of the stand-ins and waiting for the app. */
internal object IntroKit {

    private var sequence = 0

    val servers get() = AppTestRunner.servers

    /** A confirmed user with the password "secret1" and a Nigerian phone number. */
    fun newUser(name: String = "Ada Lovelace"): Accounts.Account {
        val n = ++sequence + (System.nanoTime() % 10_000).toInt() * 100
        return servers.accounts.createUser(name, "intro$n", "intro$n@mail.example", "+234803${n.toString().padStart(7, '0')}", "secret1")
    }

    /** Runs the main looper until the condition holds; the calls to the stand-ins run on other threads. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /** Waits until the activity starts one of the given class and returns its intent. */
    fun waitForStart(activity: Activity, started: Class<out Activity>): Intent {
        var found: Intent? = null
        waitUntil(started.simpleName) {
            found = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.component?.className == started.name }
            found != null
        }
        return found!!
    }
}
