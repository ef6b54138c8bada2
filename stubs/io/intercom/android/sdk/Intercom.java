// Stand-in for the Intercom Android SDK: registrations and messenger openings are kept in memory (readable by tests); no UI, no network.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static Intercom client;

    private Registration registration;
    private boolean unidentifiedUser;
    private int messengerDisplayCount;

    private Intercom() {
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom();
        }
    }

    /** The one client; calls made before initialize are kept as well. */
    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom();
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        this.unidentifiedUser = false;
    }

    public synchronized void registerUnidentifiedUser() {
        this.registration = null;
        this.unidentifiedUser = true;
    }

    /** Would open the messenger screen; the stand-in only counts the calls. */
    public synchronized void displayMessenger() {
        messengerDisplayCount++;
    }

    /** Would show a pending push's conversation; the stand-in keeps no pushes, so nothing to show. */
    public void handlePushMessage() {
    }

    /** For tests: the identified user last registered, or null when none is (or an unidentified one is). */
    public synchronized Registration getRegistration() {
        return registration;
    }

    /** For tests: whether the last registration was of an unidentified user. */
    public synchronized boolean isUnidentifiedUser() {
        return unidentifiedUser;
    }

    /** For tests: how often displayMessenger was called. */
    public synchronized int getMessengerDisplayCount() {
        return messengerDisplayCount;
    }
}
