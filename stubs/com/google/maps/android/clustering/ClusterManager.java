// Stand-in for the maps utility's cluster manager: keeps the items in its algorithm and hands them to its renderer.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import java.util.Collection;

public class ClusterManager<T extends ClusterItem> {
    private final MarkerManager.Collection markers = new MarkerManager.Collection();
    private final MarkerManager.Collection clusterMarkers = new MarkerManager.Collection();
    private NonHierarchicalViewBasedAlgorithm<T> algorithm;
    private Renderer renderer;

    /**
     * Ignores both arguments and makes no default algorithm or renderer, as the library would.
     */
    public ClusterManager(Context context, e.f.b.b.i.b map) {
    }

    public void setAlgorithm(NonHierarchicalViewBasedAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public NonHierarchicalViewBasedAlgorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void addItems(Collection<T> items) {
        algorithm.getItems().addAll(items);
    }

    public void removeItem(T item) {
        algorithm.getItems().remove(item);
    }

    public void cluster() {
        // Runs at once, unclustered; the library clusters on a background task first.
        renderer.onClustersChanged(algorithm.getItems());
    }

    public void onCameraIdle() {
        cluster();
    }

    public interface Renderer {
        void onClustersChanged(Collection<? extends ClusterItem> items);
    }
}
