// Stand-in for the maps utility's view-sized clustering algorithm: keeps the items in a set.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class NonHierarchicalViewBasedAlgorithm<T extends ClusterItem> {
    private final Set<T> items = new LinkedHashSet<>();

    /**
     * Screen size is ignored; the library filters items by the view.
     */
    public NonHierarchicalViewBasedAlgorithm(int screenWidth, int screenHeight) {
    }

    public Collection<T> getItems() {
        return items;
    }
}
