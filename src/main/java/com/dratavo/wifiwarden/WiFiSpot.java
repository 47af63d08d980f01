/*
 * Wraps one position as a cluster item; with no equals override, two spots at the same position
 * stay separate items in the algorithm's set.
 */
package com.dratavo.wifiwarden;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A WiFi spot on the map.
 */
public final class WiFiSpot implements ClusterItem {
    private final LatLng position;

    public WiFiSpot(LatLng position) {
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
