// Stand-in for the Intercom Android SDK's push client: keeps the last push token in memory and recognises Intercom pushes by their "receiver" entry; nothing is sent or shown.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {

    private static String lastToken;

    public void sendTokenToIntercom(Application application, String token) {
        synchronized (IntercomPushClient.class) {
            lastToken = token;
        }
    }

    /** An Intercom push carries "receiver" = "intercom_sdk" in its data. */
    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    /** Would show the push as a notification; the stand-in shows nothing. */
    public void handlePush(Application application, Map<String, String> data) {
    }

    /** For tests: the token last passed to sendTokenToIntercom, or null. */
    public static String getLastToken() {
        synchronized (IntercomPushClient.class) {
            return lastToken;
        }
    }
}
