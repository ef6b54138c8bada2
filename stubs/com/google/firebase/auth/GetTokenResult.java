// Stand-in for Firebase Auth's GetTokenResult: holds the ID token (format in FirebaseUser.java).
package com.google.firebase.auth;

public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
