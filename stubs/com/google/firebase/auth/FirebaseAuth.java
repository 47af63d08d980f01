// Stand-in for Firebase Auth: signs in with a credential without network; an empty token fails.
package com.google.firebase.auth;

import e.f.b.b.n.e_2;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public e_2.Task<AuthResult> a(FacebookAuthCredential credential) {
        // Only an empty token fails; Firebase verifies the credential with its server.
        return new e_2.Task<>(!credential.token.isEmpty());
    }
}
