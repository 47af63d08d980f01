// Stand-in for the Facebook SDK's login manager: starts the login screen for result, no network.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_TOKEN = "access_token";

    public void a(e.c.f_2 callbackManager, e.c.j_2 callback) {
        ((e.c.j0.d_2) callbackManager).callback = callback;
    }

    public void logIn(Activity activity, List<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final class e_2 {
        public static void b(String message) {
            if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
        }
    }
}
