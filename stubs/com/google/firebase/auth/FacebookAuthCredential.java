// Stand-in for Firebase Auth's Facebook credential: holds the Facebook access token.
package com.google.firebase.auth;

public final class FacebookAuthCredential {
    final String token;

    public FacebookAuthCredential(String token) {
        this.token = token;
    }
}
