// Stand-in for FirebaseUI Auth's sign-in response: read from the result Intent.
package com.firebase.ui.auth;

import android.content.Intent;

public final class IdpResponse {
    public static IdpResponse a(Intent data) {
        // Any non-null Intent yields a response here; FirebaseUI gives null when the response
        // extra is missing.
        return data == null ? null : new IdpResponse();
    }
}
