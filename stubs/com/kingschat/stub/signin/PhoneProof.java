// Check of the phone proof that the sign-in stand-in accepts: the ID token of the Firebase Auth stand-in (stubs/com/google/firebase/auth/FirebaseUser.java), which carries the phone number it verified.
package com.kingschat.stub.signin;

/** Turns a phone proof (a Firebase ID token) into the verified phone number, or null. */
public interface PhoneProof {

    /** The phone number the token proves, any format (the account store compares digits), or null. */
    String verifiedPhoneNumber(String idToken);

    /**
     * The Firebase Auth stand-in's ID token: "stand-in-firebase-phone:" followed by the verified
     * number, e.g. "stand-in-firebase-phone:+2348012345678".
     */
    PhoneProof FIREBASE_STAND_IN = idToken -> {
        String prefix = "stand-in-firebase-phone:";
        if (idToken == null || !idToken.startsWith(prefix)) return null;
        String number = idToken.substring(prefix.length());
        return number.matches("\\+?[0-9]{5,15}") ? number : null;
    };
}
