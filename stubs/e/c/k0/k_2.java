// Stand-in for the Facebook SDK's login result.
package e.c.k0;

import com.facebook.AccessToken;

public final class k_2 {
    public final AccessToken a;

    public k_2(AccessToken token) {
        a = token;
    }
}
