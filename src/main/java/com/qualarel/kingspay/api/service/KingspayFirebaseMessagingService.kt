/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and passes each, with the
 * application, to the intercom helper. The helper comes from a small Dagger component built on top
 * of the app component.
 */
package com.qualarel.kingspay.api.service

import com.qualarel.kingspay.App
import com.qualarel.kingspay.helpers.IntercomHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class KingspayFirebaseMessagingService : FirebaseMessagingService() {

    interface IntercomComponent {
        val intercomHelper: IntercomHelper
    }

    /**
     * The lazy initializer delays building the component until the first callback, when
     * `application` is already set on the service.
     */
    private val component: KingspayFirebaseMessagingService.IntercomComponent by lazy {
        DaggerIntercomComponent.builder()
                .appComponent(App.getComponent(application))
                .build()
    }


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        component.intercomHelper.handleIntercomPush(application, message.data)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        component.intercomHelper.onTokenRefreshed(application, newToken)
    }
}
