// Stand-in for Play services' fallback view: says in the map's view that the map is unavailable.
package e.f.b.b.e;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class a {
    public static void a(FrameLayout layout) {
        TextView message = new TextView(layout.getContext());
        message.setText("Map unavailable");
        layout.addView(message);
    }
}
