// Stand-in for Firebase Auth's FirebaseUser. ID token format: "stand-in-firebase-phone:" + the verified phone number (as passed to verifyPhoneNumber, less spaces, dashes, dots and brackets), e.g. "stand-in-firebase-phone:+2348012345678"; the sign-in server stand-in takes it as proof of that number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    /** Prefix of every ID token; the verified phone number follows it. */
    public static final String ID_TOKEN_PREFIX = "stand-in-firebase-phone:";

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** A completed task with the token; forceRefresh changes nothing, the token never expires. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(ID_TOKEN_PREFIX + phoneNumber));
    }
}
