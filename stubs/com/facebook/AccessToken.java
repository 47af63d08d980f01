// Stand-in for the Facebook SDK's access token: holds the token string, no network.
package com.facebook;

public final class AccessToken {
    public final String h;

    public AccessToken(String token) {
        h = token;
    }
}
