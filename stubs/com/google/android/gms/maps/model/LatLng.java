// Stand-in for Google Maps' LatLng: latitude d, longitude e.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double d;
    public final double e;

    public LatLng(double latitude, double longitude) {
        // Kept as given, unlike Google Maps' LatLng, which clamps latitude and wraps longitude.
        d = latitude;
        e = longitude;
    }
}
