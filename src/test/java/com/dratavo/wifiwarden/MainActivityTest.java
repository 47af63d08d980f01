/*
 * Drives MainActivity under Robolectric with fine location granted and a last GPS fix at the city
 * centre, idling the main looper after each step so posted camera-idle work runs. Map tests read
 * the camera, style, UI switches, view radius and clustered items through the map and fragment
 * fields; sign-in tests click the slide's buttons, answer the activity started for result, and
 * check the toast and whether the slide remains. The expected spot lists depend on res/raw/spots.
 */
package com.dratavo.wifiwarden;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The city centre that res/raw/spots lies around.
    private static final double LATITUDE = 48.8566;
    private static final double LONGITUDE = 2.3522;

    /**
     * A GPS-provider fix with only latitude and longitude set, used both as the last known fix and
     * as a camera target.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Launches MainActivity at the city centre, location permission granted. */
    private static ActivityController<MainActivity> launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // Set before setup(), since the camera tests expect this fix at zoom 17 right after
        // launch.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LATITUDE, LONGITUDE));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Camera moves post their idle callback to the main looper, so it must be drained before
        // spots are read.
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MapFragment mapFragment(MainActivity activity) {
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Test
    public void startShowsBothFragmentsAndTheReadyMap() {
        MainActivity activity = launch(null).get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login) instanceof LoginSlide);
        assertTrue(mapFragment(activity).isAdded());
        assertNotNull(mapFragment(activity).map);
    }

    // Map
    private static List<String> items(MapFragment fragment) {
        // Positions as "lat,lng" strings in the insertion order the algorithm's LinkedHashSet
        // keeps, so list equality checks order too.
        List<String> positions = new ArrayList<>();
        for (WiFiSpot spot : fragment.clusterManager.getAlgorithm().getItems())
            positions.add(spot.getPosition().d + "," + spot.getPosition().e);
        return positions;
    }

    @Test
    public void mapReadyByDaySetsClusteringWithNoStyleAndControlsOn() {
        MapFragment fragment = mapFragment(launch(null).get());
        assertNotNull(fragment.clusterManager);
        assertNotNull(fragment.renderer);
        assertNull(fragment.map.a.style);
        // a.l is false without the launch extra; mapControlsAreDisabledWhenTheLaunchAsks expects
        // it true with it.
        assertFalse(fragment.map.a.l);
        // Every i_2 switch starts true, and e must still be true here.
        assertTrue(fragment.map.b().a.e);
    }

    @Test
    @Config(qualifiers = "night")
    public void mapReadyAtNightHoldsTheMapStyle() {
        // Only checks that the loaded style JSON holds one expected substring.
        assertTrue(mapFragment(launch(null).get()).map.a.style.json.contains("#242f3e"));
    }

    @Test
    public void cameraGoesToTheDeviceLocationAtZoom17() {
        // d is the camera target, with latitude d.d and longitude d.e; e is the zoom.
        CameraPosition camera = mapFragment(launch(null).get()).map.a();
        assertEquals(LATITUDE, camera.d.d, 1e-9);
        assertEquals(LONGITUDE, camera.d.e, 1e-9);
        assertEquals(17f, camera.e, 0);
    }

    @Test
    public void cameraIdleLoadsTheSpotsInViewAndHidesThemZoomedOut() {
        MainActivity activity = launch(null).get();
        MapFragment fragment = mapFragment(activity);
        assertEquals(0.4, fragment.viewRadius, 0);
        // Spots about 100 m north, 250 m east and 350 m south of the centre, all within 0.4 km:
        // 0.0009° of latitude is about 100 m, and 0.00342° of longitude here about 250 m.
        assertEquals(List.of("48.8575,2.3522", "48.8566,2.35562", "48.85345,2.3522"), items(fragment));
        assertEquals(3, fragment.clusterManager.getMarkerCollection().markers.size());
        assertTrue(fragment.clusterManager.getMarkerCollection().visible);
        assertEquals(View.GONE, activity.findViewById(R.id.zoomHint).getVisibility());

        // 100 m inside the loaded area: nothing is loaded again.
        LatLng loadedAt = fragment.lastClusterCenter;
        fragment.moveCamera(location(48.8575, LONGITUDE), false, 17);
        idle();
        // Compared by reference, so a reload that replaced the centre would fail this.
        assertSame(loadedAt, fragment.lastClusterCenter);

        // Zoom 15 counts as zoomed out: both marker collections are hidden and onZoomChanged(true)
        // shows the hint.
        fragment.moveCamera(location(LATITUDE, LONGITUDE), false, 15);
        idle();
        assertFalse(fragment.clusterManager.getMarkerCollection().visible);
        assertFalse(fragment.clusterManager.getClusterMarkerCollection().visible);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zoomHint).getVisibility());
    }

    @Test
    public void movingOutOfTheLoadedAreaLoadsAgainAndDropsFarSpots() {
        MapFragment fragment = mapFragment(launch(null).get());
        // 1.2 km east: the spot 0.25 km east of the centre is within 2.5 x 0.4 km and stays.
        fragment.moveCamera(location(LATITUDE, 2.36784), false, 17);
        idle();
        // The north and south spots, about 1.15 and 1.2 km from the new centre, are dropped; the
        // spot at 2.36587, about 145 m west of it, is added after the kept one.
        assertEquals(List.of("48.8566,2.35562", "48.8566,2.36587"), items(fragment));
    }

    @Test
    public void animatedMoveMovesTheCamera() {
        MapFragment fragment = mapFragment(launch(null).get());
        fragment.moveCamera(location(48.86, 2.35), true, 16);
        idle();
        assertEquals(48.86, fragment.map.a().d.d, 1e-9);
        // The view radius at zoom 16, worked out after the move.
        assertEquals(0.782, fragment.viewRadius, 0);
    }

    @Test
    public void mapControlsAreDisabledWhenTheLaunchAsks() {
        // The extra makes shouldDisableMapControls return true.
        MapFragment fragment = mapFragment(launch(new Intent().putExtra("disable_map_controls", true)).get());
        assertTrue(fragment.map.a.l);
        // Each of the four i_2 switches must be off; any one left true fails.
        assertFalse(fragment.map.b().a.e || fragment.map.b().a.g || fragment.map.b().a.m || fragment.map.b().a.f);
    }

    @Test
    public void recreationRestoresTheSavedCamera() {
        ActivityController<MainActivity> controller = launch(null);
        // A target and zoom unlike the launch fix, so a restore can be told from a fresh start.
        mapFragment(controller.get()).moveCamera(location(48.86, 2.35), false, 16);
        idle();
        // Recreation hands saved state to the new activity, so its onCreate adds no new login
        // slide and the saved camera is expected back.
        controller.recreate();
        idle();
        CameraPosition camera = mapFragment(controller.get()).map.a();
        assertEquals(48.86, camera.d.d, 1e-9);
        assertEquals(16f, camera.e, 0);
    }

    // Sign-in
    private static ShadowActivity.IntentForResult click(MainActivity activity, int buttonId) {
        // Returns the next activity started for result, or null when the click started none.
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void answer(MainActivity activity, ShadowActivity.IntentForResult started, int resultCode, Intent data) {
        // MainActivity.onActivityResult forwards this to the login slide only while the slide is
        // present.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
    }

    @Test
    public void facebookLoginSignsInWithAToken() {
        MainActivity activity = launch(null).get();
        // An empty token still takes d_2's success branch, since only a null token fails there;
        // the sign-in must then fail, as FirebaseAuth.a rejects empty tokens.
        answer(activity, click(activity, R.id.buttonFacebookLogin), Activity.RESULT_OK, new Intent().putExtra("access_token", ""));
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.login));

        // A non-empty token signs in and the slide is removed.
        answer(activity, click(activity, R.id.buttonFacebookLogin), Activity.RESULT_OK, new Intent().putExtra("access_token", "token"));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.login));
    }

    @Test
    public void googleSignInUncoversTheMapForGood() {
        ActivityController<MainActivity> controller = launch(null);
        MainActivity activity = controller.get();
        ShadowActivity.IntentForResult started = click(activity, R.id.googleSignIn);
        // Only the google.com provider is offered.
        assertEquals(List.of("google.com"), started.intent.getStringArrayListExtra("providers"));
        // Cancelling with no data keeps the slide and shows no toast.
        answer(activity, started, Activity.RESULT_CANCELED, null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.login));
        assertNull(ShadowToast.getLatestToast());

        // RESULT_OK with an empty Intent must sign in; IdpResponse.a gives a response for any
        // non-null Intent.
        answer(activity, click(activity, R.id.googleSignIn), Activity.RESULT_OK, new Intent());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.login));
        controller.recreate();
        // onCreate adds the slide only without saved state, so it stays gone after recreation.
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.login));
    }

    @Test
    public void noNetworkShowsTheMessageAndStartsNothing() {
        MainActivity activity = launch(null).get();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int button : new int[]{R.id.buttonFacebookLogin, R.id.googleSignIn}) {
            // Offline, each click must start nothing and show the message.
            assertNull(click(activity, button));
            assertEquals("You are not connected to internet", ShadowToast.getTextOfLatestToast());
            // Cleared so the next button's toast is checked on its own.
            ShadowToast.reset();
        }
    }
}
