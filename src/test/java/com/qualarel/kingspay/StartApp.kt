package com.qualarel.kingspay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qualarel.kingspay.view.intro.IntroActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The README's start command: App from the manifest, then IntroActivity, its texts printed and a
 * screenshot saved to target/screenshots/intro.png. Left out of the test run (pom.xml).
 */
@RunWith(AppTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("Servers: wallet ${AppTestRunner.servers.walletUrl}, sign-in ${AppTestRunner.servers.signInUrl}")
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val root = activity.window.decorView
        texts(root).forEach { println("Screen text: $it") }
        val file = AppTestRunner.AppTestLifecycle.saveScreenshot(root, "intro")
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
