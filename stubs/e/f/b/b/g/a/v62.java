// Stand-in for Google Maps' camera update factory.
package e.f.b.b.g.a;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import e.f.b.b.i.a;

/**
 * Needs no maps initialisation, unlike Google Maps' factory.
 */
public final class v62 {
    public static a a(CameraPosition position) {
        return new a(position);
    }

    public static a a(LatLng target, float zoom) {
        return new a(new CameraPosition(target, zoom));
    }
}
