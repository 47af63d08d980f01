// Stand-in for FirebaseUI Auth: builds the sign-in screen's Intent naming the chosen providers, no network.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI b() {
        return INSTANCE;
    }

    public static class a {
        private List<IdpConfig> providers = new ArrayList<>();

        /**
         * Keeps the list as given with no duplicate check, unlike FirebaseUI, which rejects a
         * provider set twice.
         */
        public a a(List<IdpConfig> providers) {
            this.providers = providers;
            return this;
        }

        public Intent a() {
            ArrayList<String> providerIds = new ArrayList<>();
            for (IdpConfig provider : providers) providerIds.add(provider.providerId);
            return new Intent("com.firebase.ui.auth.SIGN_IN").putStringArrayListExtra("providers", providerIds);
        }
    }

    public final class b extends a {
        public b(Object unused) {
        }
    }

    public static final class IdpConfig {
        public final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public static final class d_2 {
            public IdpConfig a() {
                return new IdpConfig("google.com");
            }
        }
    }
}
