// Stand-in for the Facebook SDK's callback manager: hands the login's activity result to the registered callback.
package e.c.j0;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

public final class d_2 implements e.c.f_2 {
    public e.c.j_2 callback;

    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) return;
        String token = data == null ? null : data.getStringExtra(LoginManager.EXTRA_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null)
            callback.a(new e.c.k0.k_2(new AccessToken(token)));
        else if (resultCode == Activity.RESULT_CANCELED)
            callback.a();
        else
            callback.a(new e.c.l_2("Facebook login failed"));
    }
}
