// Stand-in for the maps utility's marker manager: a collection's markers and their visibility; nothing is drawn.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MarkerManager {
    public static final class Collection {
        public final List<LatLng> markers = new ArrayList<>();
        public boolean visible = true;

        public void showAll() {
            visible = true;
        }

        public void hideAll() {
            visible = false;
        }
    }
}
