// Stand-in for Toasty's error toast: a plain android Toast with the text, no icon.
package i.a.a;

import android.content.Context;
import android.widget.Toast;

public final class e_2 {
    /**
     * Here withIcon is ignored, while Toasty adds an error icon when it is true.
     */
    public static Toast a(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
