// Stand-in for Google Maps' map-ready callback wrapper: hands the map to the callback on the main looper.
package e.f.b.b.i;

import android.os.Handler;
import android.os.Looper;

public final class m_2 {
    private final d_2 callback;

    public m_2(d_2 callback) {
        this.callback = callback;
    }

    public void a(b map) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
