// Stand-in for the Facebook SDK's login button: a click starts the login from its activity.
package e.c.k0.s;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.facebook.login.LoginManager;

import java.util.List;

public final class b extends View {
    private final LoginManager loginManager = new LoginManager();
    private List<String> permissions;

    public b(Context context) {
        super(context);
        setOnClickListener(view -> loginManager.logIn((Activity) context, permissions));
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public LoginManager getLoginManager() {
        return loginManager;
    }
}
