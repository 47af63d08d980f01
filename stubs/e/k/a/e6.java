// Stand-in for the cluster renderer: a marker per item in the cluster manager's marker collection; nothing is drawn.
package e.k.a;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.List;

public final class e6 implements ClusterManager.Renderer {
    private final ClusterManager<?> clusterManager;

    public e6(Context context, e.f.b.b.i.b map, ClusterManager<?> clusterManager, float zoom, float maxZoom) {
        this.clusterManager = clusterManager;
    }

    @Override
    public void onClustersChanged(Collection<? extends ClusterItem> items) {
        List<LatLng> markers = clusterManager.getMarkerCollection().markers;
        markers.clear();
        for (ClusterItem item : items) markers.add(item.getPosition());
    }
}
