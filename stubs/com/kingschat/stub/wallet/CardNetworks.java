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

    /**
     * The further step an approved Interswitch charge asks for, chosen by the amount's minor units
     * (like the issuers' test amounts): ...01 the card PIN ("send_pin"), ...02 3-D Secure
     * ("send_three_d_secure"), ...03 the network is still processing ("pending", settled when its status is next asked); else none.
     * A tokenized charge that carries a PIN is not asked for it again.
     */
    static String stepFor(long amount, boolean pinGiven) {
        switch ((int) (amount % 100)) {
            case 1: return pinGiven ? null : "send_pin";
            case 2: return "send_three_d_secure";
            case 3: return "pending";
            default: return null;
        }
    }

    /** The six digits the card issuer would text to the card holder. */
    static String newOtp() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
