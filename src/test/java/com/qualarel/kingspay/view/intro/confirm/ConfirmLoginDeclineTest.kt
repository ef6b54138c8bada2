package com.qualarel.kingspay.view.intro.confirm

import android.view.View
import com.kingschat.kingspay.R
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.view.intro.IntroActivity
import com.qualarel.kingspay.view.intro.IntroKit
import com.qualarel.kingspay.view.intro.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Declining the chat app's account: its own login opens LoginActivity; back logs out to the intro screen. */
@RunWith(AppTestRunner::class)
class ConfirmLoginDeclineTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun signedIn(): ConfirmLoginViaKingsChatActivity {
        App.getComponent(app).loginDao().loginWithKingsChatSingle(IntroKit.servers.accounts.issueCode(IntroKit.newUser())).blockingGet()
        // The intro screen that the app opened at its start, before the sign-in, is not the one asked for.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        return Robolectric.buildActivity(ConfirmLoginViaKingsChatActivity::class.java).setup().get()
    }

    @Test
    fun theAppsOwnLoginOpensLoginAndBackLogsOut() {
        val own = signedIn()
        own.findViewById<View>(R.id.activity_confirm_login_via_kingschat_login).performClick()
        IntroKit.waitForStart(own, LoginActivity::class.java)

        signedIn().onBackPressed()
        IntroKit.waitUntil("the intro screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == IntroActivity::class.java.name }
        }
    }
}
