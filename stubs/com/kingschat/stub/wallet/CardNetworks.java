// Stand-in for the card networks behind the wallet stand-in's payments (Interswitch, Stripe, Unified Payments): this is billing, so every charge is declined unless a test's own call approves it.
package com.kingschat.stub.wallet;

import java.security.SecureRandom;

/**
 * Static switches, meant to be set by tests only; nothing in the app or the servers sets them.
 * Defaults: every charge declined, no OTP step. {@link #reset()} restores them.
 */
public final class CardNetworks {
    private static volatile boolean approving;
    private static volatile boolean otpRequired;
    private static final SecureRandom RANDOM = new SecureRandom();

    private CardNetworks() {
    }

    /** true: charges go through; false (default): every charge is declined. */
    public static void approvePayments(boolean approve) {
        approving = approve;
    }

    /**
     * true: an approved Interswitch charge first asks for a one-time password (status "send_otp");
     * the code is {@link WalletServer#otpOf(String)} of the transaction.
     */
    public static void requireOtp(boolean required) {
        otpRequired = required;
    }

    public static void reset() {
        approving = false;
        otpRequired = false;
    }

    static boolean approves() {
        return approving;
    }

    static boolean otpRequired() {
        return otpRequired;
    }

    /** The six digits the card issuer would text to the card holder. */
    static String newOtp() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
