// Stand-in for the Stripe Android SDK's StripeIntent: the status a payment intent can be in.
package com.stripe.android.model;

public interface StripeIntent {

    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }

    Status getStatus();
}
