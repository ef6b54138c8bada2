// Stand-in for the Stripe Android SDK's SetupIntent: client secret, status, the payment method it set up and the last setup error.
package com.stripe.android.model;

public class SetupIntent implements StripeIntent {

    /** Why the last setup attempt failed. */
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
    private final String paymentMethodId;
    private final Error lastSetupError;

    public SetupIntent(String clientSecret, Status status, String paymentMethodId, Error lastSetupError) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.paymentMethodId = paymentMethodId;
        this.lastSetupError = lastSetupError;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** Null unless the setup succeeded. */
    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    /** Null when the setup has not failed. */
    public Error getLastSetupError() {
        return lastSetupError;
    }
}
