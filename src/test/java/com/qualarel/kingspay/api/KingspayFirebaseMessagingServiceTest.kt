/*
 * Signs in through StandIns and opens the Intercom messenger so the client registers the signed-in
 * user. It then switches the client to an unidentified registration before building the real
 * service with Robolectric. The assertions show that onNewToken forwards the token to
 * IntercomPushClient, and that a message whose receiver is intercom_sdk brings the identified
 * registration back.
 */
package com.qualarel.kingspay.api

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.qualarel.kingspay.App
import com.qualarel.kingspay.AppTestRunner
import com.qualarel.kingspay.api.service.KingspayFirebaseMessagingService
import com.qualarel.kingspay.view.home.StandIns
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A new push token and an Intercom push message reach the Intercom helper. */
@RunWith(AppTestRunner::class)
class KingspayFirebaseMessagingServiceTest {

    @Test
    fun aNewTokenGoesToIntercomAndAnIntercomPushRegistersTheUser() {
        val account = StandIns.signIn("Mae Jemison")
        // Intercom knows the user only once the messenger has been opened.
        App.getComponent(RuntimeEnvironment.getApplication()).intercomHelper.openMessenger()
        StandIns.waitUntil("the user known to Intercom") { Intercom.client().registration?.userId == account.userId }
        // Without this reset the last assertion would hold before any push arrived; it comes after
        // the wait, so a still pending registration cannot overwrite it.
        Intercom.client().registerUnidentifiedUser()
        val service = Robolectric.buildService(KingspayFirebaseMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("receiver", "intercom_sdk") }))

        assertEquals("push-token-1", IntercomPushClient.getLastToken())
        assertEquals(account.userId, Intercom.client().registration?.userId)
    }
}
