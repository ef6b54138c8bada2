// Stand-in for the Stripe Android SDK's PaymentIntent: client secret, status and the last payment error.
package com.stripe.android.model;

public class PaymentIntent implements StripeIntent {

    /** Why the last payment attempt failed. */
    public static class Error {
        private final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final String clientSecret;
    private final Status status;
    private final Error lastPaymentError;

    public PaymentIntent(String clientSecret, Status status, Error lastPaymentError) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** Null when the payment has not failed. */
    public Error getLastPaymentError() {
        return lastPaymentError;
    }
}
