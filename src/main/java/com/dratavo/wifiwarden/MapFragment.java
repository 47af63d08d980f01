/*
 * Shows a Google map of Wi-Fi spots with marker clustering and asks the host to load spots for the
 * visible area. onCreateView restores a saved camera, creates the map view under a relaxed
 * StrictMode policy and registers a ready callback. That callback styles the map in night mode,
 * builds the cluster manager, algorithm and renderer, restores the camera or asks the host to
 * enable location, and installs a camera-idle listener. The idle listener derives a view radius
 * and requests spots only when the view leaves the previously loaded circle; the host then pushes
 * data back through updateSpots. map and clusterManager stay null until the ready callback runs.
 */
package com.dratavo.wifiwarden;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import e.f.b.b.g.a.v62;
import e.f.b.b.i.b;
import e.f.b.b.i.c_2;
import e.f.b.b.i.i_2;
import e.f.b.b.i.m_2;
import e.k.a.e6;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Objects;

public class MapFragment extends Fragment {
    public MapListener listener;
    public MapView mapView;
    /**
     * moveCamera and updateSpots use it and clusterManager without checks, so they must be called
     * only after the ready callback has run.
     */
    public b map = null;
    public ClusterManager<WiFiSpot> clusterManager;
    /**
     * A non-null value makes the ready callback restore this camera instead of calling
     * setLocationEnabled.
     */
    public CameraPosition cameraPosition = null;
    /**
     * Kilometres around lastClusterCenter, set to 1.5 times the view radius at the last load; a
     * new load happens only once the current view circle reaches past it.
     */
    public double clusterRadiusThreshold;
    /**
     * Kilometres, clamped to 0.4 to 1.5 and rounded to three decimals by the camera-idle listener.
     */
    public double viewRadius;
    public e6 renderer;
    public LatLng currentCenter;
    public LatLng lastClusterCenter;
    /**
     * A copy of the cluster items, rebuilt on each updateSpots call.
     */
    public ArrayList<WiFiSpot> spots;

    /**
     * Applies four settings calls on the map, each guarded by its own null check; a
     * RemoteException is rethrown unchecked, wrapped in f_2.
     */
    public void disableMapControls() {
        if (map != null) {
            try {
                map.a.l(true);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
            i_2 uiSettings = map.b();
            try {
                uiSettings.a.e(false);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        }

        if (map != null) {
            i_2 uiSettings = map.b();
            try {
                uiSettings.a.g(false);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        }
        if (map != null) {
            i_2 uiSettings = map.b();
            try {
                uiSettings.a.m(false);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        }
        if (map != null) {
            i_2 uiSettings = map.b();
            try {
                uiSettings.a.f(false);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_maps, container, false);

        // Restore Map Position
        if (savedInstanceState != null)
            cameraPosition = savedInstanceState.getParcelable("camera_position");

        mapView = view.findViewById(R.id.mapView);

        // Create the map view under a permissive thread policy, then restore the previous one
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // permitAll is applied to a copy of the current policy, and the finally block restores the
        // original even if creation throws.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            mapView.d.a(savedInstanceState);
            if (mapView.d.a == null) {
                e.f.b.b.e.a.a(mapView);
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        mapView.d.d();

        // Initialize Google Map
        try {
            // Any exception here is only printed, so setup carries on.
            c_2.a(Objects.requireNonNull(this.getActivity()).getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        e.f.b.b.i.d_2 onMapReady = googleMap -> {
            map = googleMap;

            // The raw style resource is applied only when the UI is in night mode.
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                MapStyleOptions styleOptions = MapStyleOptions.a(Objects.requireNonNull(getActivity()), R.raw.map_style);
                try {
                    map.a.a(styleOptions);
                } catch (RemoteException ex) {
                    throw new e.f.b.b.i.k.f_2(ex);
                }
            }

            clusterManager = new ClusterManager<>(this.getActivity(), map);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The view-based algorithm is sized to the screen's pixel width and height.
            NonHierarchicalViewBasedAlgorithm<WiFiSpot> algorithm = new NonHierarchicalViewBasedAlgorithm<>(displayMetrics.widthPixels,
                    displayMetrics.heightPixels);
            clusterManager.setAlgorithm(algorithm);

            renderer = new e6(this.getActivity(), map, clusterManager,
                    map.a().e, 18.0f);
            clusterManager.setRenderer(renderer);

            // A restored camera wins; otherwise the host is asked to enable location.
            if (cameraPosition != null) {
                map.a(v62.a(cameraPosition));
            } else {
                listener.setLocationEnabled(true);
            }

            // Camera idle listener
            map.a(() -> {
                clusterManager.onCameraIdle();

                float minZoom = 16;
                // Below 16 the else branch hides every marker and skips loading.
                if (map.a().e >= minZoom) {
                    e.f.b.b.i.j.e_2 projection;
                    try {
                        projection = map.a.f1();
                    } catch (RemoteException e) {
                        throw new e.f.b.b.i.k.f_2(e);
                    }
                    VisibleRegion visibleRegion = null;
                    try {
                        visibleRegion = projection.E1();
                    } catch (RemoteException e) {
                        throw new e.f.b.b.i.k.f_2(e);
                    }
                    LatLng center = map.a().d;
                    float[] distance = new float[1];

                    // Measures in metres from the point visibleRegion.f to the camera target,
                    // whose d and e are passed as latitude and longitude.
                    Location.distanceBetween(visibleRegion.f.d, visibleRegion.f.e,
                            center.d, center.e, distance);

                    double multiplier = 1.75;
                    // Converts to kilometres and scales: 600 m gives 0.6 × 1.75 = 1.05 km; 200 m
                    // gives 0.35, clamped up to 0.4; 1000 m gives 1.75, clamped down to 1.5.
                    viewRadius = distance[0] / 1000 * multiplier;

                    if (viewRadius > 1.5)
                        viewRadius = 1.5;
                    else if (viewRadius < 0.4)
                        viewRadius = 0.4;

                    // Round to 3 decimals
                    viewRadius = Math.round(viewRadius * 1000.0) / 1000.0;

                    listener.onZoomChanged(false);
                    currentCenter = map.a().d;

                    // Make visible all markers
                    clusterManager.getClusterMarkerCollection().showAll();
                    clusterManager.getMarkerCollection().showAll();

                    LatLng centerCamera = currentCenter;
                    double radiusCamera = viewRadius;
                    boolean newMarkers = true;
                    if (lastClusterCenter != null) {
                        // Calculate distance between the last cluster center and the current one
                        float[] results = new float[1];
                        Location.distanceBetween(lastClusterCenter.d, lastClusterCenter.e,
                                centerCamera.d, centerCamera.e, results);

                        // Add camera view radius to distance
                        double farthest = results[0] / 1000 + radiusCamera;

                        if (clusterRadiusThreshold >= farthest)
                            newMarkers = false;
                         else {
                            lastClusterCenter = centerCamera;
                            // Stops generating unnecessary markers when scrolling small distances
                            double clusterBubbleAreaScaler = 1.5;
                            clusterRadiusThreshold = radiusCamera * clusterBubbleAreaScaler;
                        }
                    } else {
                        // The first idle event with enough zoom always loads spots.
                        lastClusterCenter = centerCamera;
                        // Stops generating unnecessary markers when scrolling small distances
                        double clusterBubbleAreaScaler = 1.5;
                        clusterRadiusThreshold = radiusCamera * clusterBubbleAreaScaler;
                    }
                    if (newMarkers)
                        listener.loadSpots(currentCenter, viewRadius);
                } else {
                    // lastClusterCenter and the threshold are kept, so zooming back in near the
                    // same spot may not reload.
                    listener.onZoomChanged(true);
                    clusterManager.getMarkerCollection().hideAll();
                    clusterManager.getClusterMarkerCollection().hideAll();
                }
            });

            // Checked each time the map becomes ready, after the listeners are installed.
            if (listener.shouldDisableMapControls())
                disableMapControls();
        };

        // Request the map asynchronously
        LoginManager.e_2.b("getMapAsync() must be called on the main thread");
        MapView.b mapViewHelper = mapView.d;
        e.f.b.b.e.c_2 delegate = mapViewHelper.a;
        // With a delegate already present, the callback is wrapped in m_2 and passed on; otherwise
        // it is queued in the helper's list i.
        if (delegate != null) {
            MapView.a mapViewDelegate = (MapView.a) delegate;
            try {
                mapViewDelegate.b.a(new m_2(onMapReady));
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        } else {
            mapViewHelper.i.add(onMapReady);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override first calls the superclass and then forwards to a different
        // method of the map view helper.
        mapView.d.a();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.d.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.d.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.d.d();
    }

    /**
     * Both branches centre on the location at the given zoom; animate chooses between the delegate
     * call A and map.a.
     */
    public void moveCamera(Location location, Boolean animate, int zoom) {
        if (animate) {
            e.f.b.b.i.a cameraUpdate = v62.a(new LatLng(location.getLatitude(), location.getLongitude()), zoom);
            try {
                map.a.A(cameraUpdate.a);
            } catch (RemoteException ex) {
                throw new e.f.b.b.i.k.f_2(ex);
            }
        } else
            map.a(v62.a(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
    }

    /**
     * The loop walks a copy of the items, so removing from the cluster manager does not shift its
     * indices. Items more than 2.5 × viewRadius km from currentCenter are removed; with viewRadius
     * 1.0, anything beyond 2.5 km goes.
     */
    public synchronized void updateSpots(ArrayList<WiFiSpot> spots) {
        if (this.spots != null) {
            // Clears only the previous copy, which this class created itself.
            this.spots.clear();
        }

        // Rebuild map based on new data
        this.spots = new ArrayList<>(clusterManager.getAlgorithm().getItems());

        // Remove WiFi pins that are not in view radius
        for (int i = 0; i < this.spots.size(); i++) {
            WiFiSpot spot = this.spots.get(i);

            float[] distance = new float[1];
            Location.distanceBetween(spot.getPosition().d,
                    spot.getPosition().e, currentCenter.d, currentCenter.e, distance);

            if (distance[0] / 1000 > viewRadius * 2.5)
                clusterManager.removeItem(spot);
        }

        try {
            // A ConcurrentModificationException while adding or clustering is swallowed, and the
            // call returns without reporting it.
            clusterManager.addItems(spots);
            clusterManager.cluster();
        } catch (ConcurrentModificationException ignored) {

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity implements the listener
            listener = (MapListener) context;
        } catch (ClassCastException ignored) {

        }
    }

    // Preserves map position on rotation
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            // Written under the key read back in onCreateView.
            outState.putParcelable("camera_position", map.a());
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * The return value of setLocationEnabled is not used here.
     */
    public interface MapListener {
        boolean setLocationEnabled(boolean value);

        boolean shouldDisableMapControls();

        void onZoomChanged(Boolean isZoomedOut);

        void loadSpots(LatLng currentCenter, double viewRadius);
    }
}
