// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a malformed phone number or a wrong SMS code / verification id.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** E.g. ERROR_INVALID_PHONE_NUMBER, ERROR_INVALID_VERIFICATION_CODE, ERROR_INVALID_VERIFICATION_ID. */
    public String getErrorCode() {
        return errorCode;
    }
}
