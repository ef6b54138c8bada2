// Stand-in for the Stripe Android SDK's Stripe client (a billing stand-in): no network; every confirmed payment and card setup is declined unless a test calls Stripe.setPaymentsSucceed(true).
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.CardBrand;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;
import java.util.UUID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * confirmPayment records the client secret and, on the main thread, hands the fragment's
 * onActivityResult the request code {@link #PAYMENT_REQUEST_CODE} with an Intent that carries the
 * secret, as the real SDK does after its confirmation screen. onPaymentResult then answers that
 * request with a PaymentIntent whose status is Succeeded if {@link #setPaymentsSucceed(boolean)}
 * was set to true, else RequiresPaymentMethod with the last payment error "Your card was
 * declined.".
 */
public class Stripe {

    public static final int PAYMENT_REQUEST_CODE = 50000;
    public static final int SETUP_REQUEST_CODE = 50001;

    private static final String EXTRA_CLIENT_SECRET = "stand_in_stripe_client_secret";
    private static final String DECLINED_MESSAGE = "Your card was declined.";

    private static volatile boolean paymentsSucceed = false;
    private static final List<String> CONFIRMED_CLIENT_SECRETS = new ArrayList<>();
    private static final List<String> CONFIRMED_SETUP_CLIENT_SECRETS = new ArrayList<>();

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** For tests: whether payments confirmed from now on succeed (false, the start value: declined). */
    public static void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /** For tests: the client secrets passed to confirmPayment in this process, oldest first. */
    public static List<String> getConfirmedClientSecrets() {
        synchronized (CONFIRMED_CLIENT_SECRETS) {
            return Collections.unmodifiableList(new ArrayList<>(CONFIRMED_CLIENT_SECRETS));
        }
    }

    /** For tests: the client secrets passed to confirmSetupIntent in this process, oldest first. */
    public static List<String> getConfirmedSetupClientSecrets() {
        synchronized (CONFIRMED_SETUP_CLIENT_SECRETS) {
            return Collections.unmodifiableList(new ArrayList<>(CONFIRMED_SETUP_CLIENT_SECRETS));
        }
    }

    public void confirmPayment(final Fragment fragment, ConfirmPaymentIntentParams params) {
        final String clientSecret = params.getClientSecret();
        synchronized (CONFIRMED_CLIENT_SECRETS) {
            CONFIRMED_CLIENT_SECRETS.add(clientSecret);
        }
        final boolean succeed = paymentsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fragment.isAdded()) {
                return;
            }
            Intent data = new Intent()
                    .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
                    .putExtra(EXTRA_CLIENT_SECRET + "_succeeded", succeed);
            fragment.onActivityResult(PAYMENT_REQUEST_CODE, Activity.RESULT_OK, data);
        });
    }

    /**
     * True when the result answers confirmPayment (and then the callback has been called), false
     * for any other request.
     */
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        boolean succeeded = data.getBooleanExtra(EXTRA_CLIENT_SECRET + "_succeeded", false);
        PaymentIntent intent = succeeded
                ? new PaymentIntent(clientSecret, StripeIntent.Status.Succeeded, null)
                : new PaymentIntent(clientSecret, StripeIntent.Status.RequiresPaymentMethod,
                        new PaymentIntent.Error(DECLINED_MESSAGE));
        callback.onSuccess(new PaymentIntentResult(intent));
        return true;
    }

    /**
     * Sets up the card of the params for later payments, as the real SDK does after its
     * confirmation screen: on the main thread the activity's onActivityResult gets
     * {@link #SETUP_REQUEST_CODE}; the setup succeeds (a payment method "pm_<brand>_<random>_<last 4
     * digits>") only if {@link #setPaymentsSucceed(boolean)} was set to true, else the card is
     * declined.
     */
    public void confirmSetupIntent(final Activity activity, ConfirmSetupIntentParams params) {
        final String clientSecret = params.getClientSecret();
        synchronized (CONFIRMED_SETUP_CLIENT_SECRETS) {
            CONFIRMED_SETUP_CLIENT_SECRETS.add(clientSecret);
        }
        PaymentMethodCreateParams.Card card = params.getPaymentMethodCreateParams() == null ? null
                : params.getPaymentMethodCreateParams().getCard();
        String number = card == null || card.getNumber() == null ? "" : card.getNumber().replaceAll("[^0-9]", "");
        final String paymentMethodId = "pm_" + CardBrand.fromCardNumber(number).name().toLowerCase(java.util.Locale.ROOT)
                + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12)
                + "_" + (number.length() >= 4 ? number.substring(number.length() - 4) : number);
        final boolean succeed = paymentsSucceed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Intent data = new Intent()
                    .putExtra(EXTRA_CLIENT_SECRET, clientSecret)
                    .putExtra(EXTRA_CLIENT_SECRET + "_succeeded", succeed)
                    .putExtra(EXTRA_CLIENT_SECRET + "_payment_method", paymentMethodId);
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * True when the result answers confirmSetupIntent (and then the callback has been called),
     * false for any other request.
     */
    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null || !data.hasExtra(EXTRA_CLIENT_SECRET)) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        boolean succeeded = data.getBooleanExtra(EXTRA_CLIENT_SECRET + "_succeeded", false);
        SetupIntent intent = succeeded
                ? new SetupIntent(clientSecret, StripeIntent.Status.Succeeded,
                        data.getStringExtra(EXTRA_CLIENT_SECRET + "_payment_method"), null)
                : new SetupIntent(clientSecret, StripeIntent.Status.RequiresPaymentMethod, null,
                        new SetupIntent.Error(DECLINED_MESSAGE));
        callback.onSuccess(new SetupIntentResult(intent));
        return true;
    }
}
