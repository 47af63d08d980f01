/*
 * Hosts the map fragment and the sign-in slide and listens to both. For the map it checks fine
 * location, centres the camera on the last GPS fix at zoom 17, reads the disable_map_controls
 * launch extra, toggles the zoom hint, and answers loadSpots from spots parsed once from
 * res/raw/spots. For sign-in it removes the slide on success and passes activity results on to it.
 */
package com.dratavo.wifiwarden;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Shows the map of WiFi spots under the sign-in slide, and hosts both fragments.
 */
public class MainActivity extends FragmentActivity implements MapFragment.MapListener, LoginSlide.LoginListener {
    /**
     * All spots in file order; null until the first loadSpots call parses the file, then reused by
     * every later call.
     */
    private ArrayList<WiFiSpot> allSpots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Once removed, the slide is not restored with the other fragments.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.login, new LoginSlide()).commit();
    }

    /**
     * Null while R.id.map holds no fragment; the cast throws if it holds another type.
     */
    private MapFragment mapFragment() {
        return (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Override
    public boolean setLocationEnabled(boolean value) {
        // Without the grant it only asks and returns false; onRequestPermissionsResult calls back
        // here once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
        // Only the cached GPS fix is read and no new one is requested; with none cached the camera
        // stays put and false is returned.
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) return false;
        mapFragment().moveCamera(location, false, 17);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result counts; a denial or an empty array leaves the camera unmoved.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            setLocationEnabled(true);
    }

    @Override
    public boolean shouldDisableMapControls() {
        // A launch without the extra gives false, so controls stay on.
        return getIntent().getBooleanExtra("disable_map_controls", false);
    }

    @Override
    public void onZoomChanged(Boolean isZoomedOut) {
        // A null isZoomedOut throws NullPointerException on unboxing.
        findViewById(R.id.zoomHint).setVisibility(isZoomedOut ? View.VISIBLE : View.GONE);
    }

    // res/raw/spots: "latitude,longitude" a line.
    @Override
    public void loadSpots(LatLng center, double radiusKm) {
        // A line lacking two comma-separated numbers throws NumberFormatException or
        // ArrayIndexOutOfBoundsException out of this call.
        if (allSpots == null) {
            allSpots = new ArrayList<>();
            try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.spots), "UTF-8")) {
                while (scanner.hasNextLine()) {
                    String[] latLng = scanner.nextLine().split(",");
                    allSpots.add(new WiFiSpot(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]))));
                }
            }
        }
        ArrayList<WiFiSpot> inRadius = new ArrayList<>();
        // distanceBetween writes metres into element 0, so one array serves every spot.
        float[] distance = new float[1];
        for (WiFiSpot spot : allSpots) {
            Location.distanceBetween(center.d, center.e, spot.getPosition().d, spot.getPosition().e, distance);
            // Inclusive, in km: with radiusKm 0.4 a spot 400 m away is kept and one 401 m away is
            // dropped.
            if (distance[0] / 1000 <= radiusKm) inRadius.add(spot);
        }
        // The whole in-radius list is sent on each call, even when empty, not just newly found
        // spots.
        mapFragment().updateSpots(inRadius);
    }

    @Override
    public void onLoginSucceeded() {
        // Null once the slide is gone, so a repeated success removes nothing.
        Fragment login = getSupportFragmentManager().findFragmentById(R.id.login);
        if (login != null) getSupportFragmentManager().beginTransaction().remove(login).commit();
    }

    // The Facebook login is started from this activity.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the slide only while it is present; after sign-in they are dropped here.
        Fragment login = getSupportFragmentManager().findFragmentById(R.id.login);
        if (login != null) login.onActivityResult(requestCode, resultCode, data);
    }
}
