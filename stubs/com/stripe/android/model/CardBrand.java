// Stand-in for the Stripe Android SDK's CardBrand: card brands by API code and by card-number prefix.
package com.stripe.android.model;

import java.util.Locale;

/**
 * This stub has no UnionPay brand, which the Stripe Android SDK's CardBrand defines, so a number
 * starting with 62 gives Unknown here: it matches none of the prefix checks in fromCardNumber.
 */
public enum CardBrand {
    AmericanExpress("amex"),
    Discover("discover"),
    JCB("jcb"),
    DinersClub("diners"),
    Visa("visa"),
    MasterCard("mastercard"),
    Unknown("unknown");

    private final String code;

    CardBrand(String code) {
        this.code = code;
    }

    /** The brand with this API code (any case), else Unknown. */
    public static CardBrand fromCode(String code) {
        if (code != null) {
            String lower = code.trim().toLowerCase(Locale.ROOT);
            for (CardBrand brand : values()) {
                if (brand.code.equals(lower)) {
                    return brand;
                }
            }
        }
        return Unknown;
    }

    /** The brand whose number prefix the card number has (spaces and dashes ignored), else Unknown. */
    public static CardBrand fromCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return Unknown;
        }
        String digits = cardNumber.replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]+")) {
            return Unknown;
        }
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return AmericanExpress;
        }
        if (prefixIn(digits, 3, 300, 305) || digits.startsWith("309")
                || digits.startsWith("36") || digits.startsWith("38") || digits.startsWith("39")) {
            return DinersClub;
        }
        if (digits.startsWith("6011") || prefixIn(digits, 3, 644, 649) || digits.startsWith("65")) {
            return Discover;
        }
        if (digits.startsWith("35")) {
            return JCB;
        }
        if (prefixIn(digits, 2, 51, 55) || prefixIn(digits, 4, 2221, 2720)) {
            return MasterCard;
        }
        if (digits.startsWith("4")) {
            return Visa;
        }
        return Unknown;
    }

    private static boolean prefixIn(String digits, int length, int low, int high) {
        if (digits.length() < length) {
            return false;
        }
        int prefix = Integer.parseInt(digits.substring(0, length));
        return prefix >= low && prefix <= high;
    }
}
