// Stand-in for Google Maps' CameraUpdate: the camera position a to move to.
package e.f.b.b.i;

import com.google.android.gms.maps.model.CameraPosition;

public final class a {
    public final CameraPosition a;

    public a(CameraPosition position) {
        a = position;
    }
}
