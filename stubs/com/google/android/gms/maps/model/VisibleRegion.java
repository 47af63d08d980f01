// Stand-in for Google Maps' VisibleRegion: its top right corner f.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng f;

    public VisibleRegion(LatLng corner) {
        // Only one corner; Google Maps' VisibleRegion holds four corners and their bounds.
        f = corner;
    }
}
