// Stand-in for the Stripe Android SDK's PaymentConfiguration: keeps the publishable key; no network.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {

    private static volatile String publishableKey;

    public static void init(Context context, String publishableKey) {
        PaymentConfiguration.publishableKey = publishableKey;
    }

    /** For tests: the key passed to init, or null. */
    public static String getPublishableKey() {
        return publishableKey;
    }
}
