// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" an SMS by making a random 6-digit code and keeping it in memory for tests (getLastSentCode); no SMS, no network.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * verifyPhoneNumber makes a new code and a new verification id for the number on every call (a
 * resend too) and reports them through onCodeSent on the main thread. A test reads the code with
 * {@link #getLastSentCode(String)}. A credential from {@link #getCredential(String, String)} signs
 * in through {@link FirebaseAuth#signInWithCredential(PhoneAuthCredential)} when its code is the
 * one sent for its verification id. A number that is not 6 to 15 digits (with an optional leading
 * '+'; spaces, dashes, dots and brackets ignored) fails with
 * FirebaseAuthInvalidCredentialsException through onVerificationFailed.
 */
public class PhoneAuthProvider {

    /** Passed back to verifyPhoneNumber to ask for a resend. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        /** Instant or automatic verification: never happens with the stand-in. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** One sent code, by verification id. */
    static final class SentCode {
        final String phoneNumber;
        final String code;

        SentCode(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, SentCode> SENT_BY_VERIFICATION_ID = new HashMap<>();
    private static final Map<String, String> LAST_CODE_BY_NUMBER = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber,
                                  long timeout,
                                  TimeUnit unit,
                                  Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken forceResendingToken) {
        final String number = normalize(phoneNumber);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!number.matches("\\+?[0-9]{6,15}")) {
            mainHandler.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        final String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        final String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            SENT_BY_VERIFICATION_ID.put(verificationId, new SentCode(number, code));
            LAST_CODE_BY_NUMBER.put(number, code);
        }
        final ForceResendingToken token = new ForceResendingToken();
        mainHandler.post(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * For tests: the last code "sent" to this number (written as it was given to
     * verifyPhoneNumber, or in any form that differs only by spaces, dashes, dots or brackets), or
     * null if none was.
     */
    public static String getLastSentCode(String phoneNumber) {
        synchronized (PhoneAuthProvider.class) {
            return LAST_CODE_BY_NUMBER.get(normalize(phoneNumber));
        }
    }

    /** The sent code that the credential's verification id names, or null if there is none. */
    static SentCode sentCodeFor(String verificationId) {
        synchronized (PhoneAuthProvider.class) {
            return SENT_BY_VERIFICATION_ID.get(verificationId);
        }
    }

    private static String normalize(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s\\-.()]", "");
    }
}
